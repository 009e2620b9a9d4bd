/*
 * Fragment container with a toolbar. onPreCreate inflates the bound layout, hands the window to
 * WindowStyler.applyTransparentBars, and wires toolbar navigation to back. Both title setters also
 * copy the title onto the toolbar.
 */
package com.fenlatra

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.common.binding.TitleContainerBinding
import app.binding.mapper3.crash2.AdRequest as WindowStyler
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlsj.hojjdt.R

@Route(path = "/open/activity/container_title")
class TitleContainerActivity : FragmentContainerActivity() {
    private lateinit var binding: TitleContainerBinding

    /**
     * Reads the lateinit binding, so calling this before onPreCreate has assigned it throws.
     */
    override fun getContainerId(): Int = binding.container.id

    override fun onPreCreate(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.llc)
        WindowStyler.applyTransparentBars(window)
        binding.appBar.toolbar.setNavigationOnClickListener {onBackPressed()}
    }

    override fun setTitle(charSequence: CharSequence?) {
        super.setTitle(charSequence)
        binding.appBar.toolbar.title = charSequence
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.appBar.toolbar.setTitle(titleId)
    }
}
