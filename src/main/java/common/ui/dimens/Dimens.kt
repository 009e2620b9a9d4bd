package common.ui.dimens

import android.content.Context
import kotlin.math.roundToInt

/** Density-independent pixels to pixels on this screen. */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()
