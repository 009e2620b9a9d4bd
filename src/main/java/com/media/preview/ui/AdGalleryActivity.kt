package com.media.preview.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/** The ad gallery that ActivityRouter.startActivities opens: the images at the given addresses, one under another. */
class AdGalleryActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URLS = "urls"

        fun startActivity(context: Context, vararg urls: String) {
            val intent = Intent(context, AdGalleryActivity::class.java).putExtra(EXTRA_URLS, urls)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        intent.getStringArrayExtra(EXTRA_URLS)?.forEach { url ->
            val image = ImageView(this).apply { adjustViewBounds = true }
            column.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            Glide.with(this).load(url).into(image)
        }
        setContentView(ScrollView(this).apply { addView(column) })
    }
}
