package app.common.lib.util.ui

import androidx.appcompat.app.AppCompatActivity

/** A page of the app: the SDK's activity tracker counts the open ones. */
abstract class BasePageActivity : AppCompatActivity()
