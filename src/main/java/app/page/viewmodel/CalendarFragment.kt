/*
 * Shows a detail panel for the day picked in the shared CalendarStateHolder, with the calendar
 * page hosted as a child fragment. Each new selection fills the panel's text fields and, through
 * initData, asks CachePageViewModel to search pages for that date. The almanac day it publishes is
 * then written into the date and header fields. Three state icons push a LoadState into the view
 * model, whose state LiveData decides which icon gets the theme tint. dateText and headerText are
 * written from more than one path, so whichever update runs last is what shows.
 */
package app.page.viewmodel

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.almanac.model.AlmanacDay
import calendar.state.CalendarStateHolder
import app.ui.model.calendar.date.info.DateInfo
import app.core.text.codec.impl.Decoder
import app.page.viewmodel.binding.CalendarBinding
import app.binding2.view.setOnClick
import app.ui.base2.BaseBindingFragment
import app.web.route.PageRouter
import app.state.FragmentUtil
import com.dlsj.hojjdt.R
import com.guard.strings.codec.StringDecoder
import java.util.Calendar
import java.util.Locale

class CalendarFragment : BaseBindingFragment<CalendarBinding, CachePageViewModel>(
    R.layout.tn_
) {
    /**
     * Resolved once on first use, which needs the fragment attached to a context.
     */
    private val themeColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.ex2)
    }

    // Default tint for the state icons
    // (the colour's text is hidden; where it gives no colour, as here, the icons take plain grey)
    private val parsedColor by lazy { runCatching { Color.parseColor(StringDecoder.decode(byteArrayOf(), 69)) }.getOrDefault(Color.GRAY) }

    /**
     * Scoped to this fragment, so the same view model instance is returned across configuration
     * changes.
     */
    override fun createViewModel(): CachePageViewModel {
        return ViewModelProvider(this).get(CachePageViewModel::class.java)
    }

    override fun initView() {
        // 加载日历主页面
        val calendarFragment = PageRouter.createFragment(StringDecoder.decode(byteArrayOf(), 155))
        // The child fragment goes into container jt3 before the observers below are registered.
        FragmentUtil.replaceFragment(childFragmentManager, R.id.jt3, calendarFragment)
        afterViews()
    }

    @SuppressLint("")
    override fun afterViews() {
        // 监听选中详情，响应日历切换
        CalendarStateHolder.selectedDetail.observe(viewLifecycleOwner) { dateInfo ->
            bindDateInfo(dateInfo)
        }

        viewModel.pageLiveData.observe(viewLifecycleOwner) { item ->
            bindItem(item)
        }
        // Called before the state observer is added; whatever state it restores reaches
        // applyCategoryTint once that observer attaches.
        viewModel.loadSavedState()
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            applyCategoryTint(state)
        }
    }

    override fun initData() {
        super.initData()
        // the chosen day's almanac, bound in afterViews (keyed yyyyMMdd); observed here, as initData runs once
        CalendarStateHolder.selectedDetail.observe(viewLifecycleOwner) { dateInfo ->
            viewModel.searchPages(String.format(Locale.US, "%04d%02d%02d", dateInfo.year, dateInfo.month, dateInfo.day))
        }
        // Each tap only updates the view model; the icon tint changes when stateLiveData reaches
        // applyCategoryTint.
        binding.loadingIcon.setOnClick { viewModel.updateState(LoadState.Loading) }
        binding.errorIcon.setOnClick { viewModel.updateState(LoadState.Error) }
        binding.emptyIcon.setOnClick { viewModel.updateState(LoadState.Empty) }
    }

    private fun bindItem(item: AlmanacDay) {
        // A null lunarDate leaves the field empty rather than showing "null".
        binding.dateText.text = item.lunarDate?.replace(
            StringDecoder.decode(byteArrayOf(), 168),
            Decoder.decode(byteArrayOf(), 210)
        ) ?: ""
        // Appends to whatever the header holds, so the result depends on whether bindDateInfo ran
        // first.
        binding.headerText.text = "${binding.headerText.text} ${item.avoid}"
    }

    private fun applyCategoryTint(state: LoadState) {
        binding.loadingIcon.setColorFilter(parsedColor)
        binding.errorIcon.setColorFilter(parsedColor)
        binding.emptyIcon.setColorFilter(parsedColor)
        binding.stateText.text = state.message
        // All icons were reset to the default tint above, so at most one is highlighted; any other
        // state leaves all three at the default.
        when (state) {
            LoadState.Loading -> binding.loadingIcon.setColorFilter(themeColor)
            LoadState.Error -> binding.errorIcon.setColorFilter(themeColor)
            LoadState.Empty -> binding.emptyIcon.setColorFilter(themeColor)
            else -> {}
        }

    }

    /**
     * 绑定选中日期详情数据到子View
     */
    private fun bindDateInfo(dateInfo: DateInfo) {
        binding.detailText.apply {
            // Picks the first non-empty of label, note and unit, and hides the view when all three
            // are empty.
            text = dateInfo.label.takeIf { it.isNotEmpty() }
                ?: dateInfo.note.takeIf { it.isNotEmpty() }
                        ?: dateInfo.unit.takeIf { it.isNotEmpty() }?: ""
            val hasLabel = dateInfo.label.isNotEmpty()
                    || dateInfo.note.isNotEmpty()
                    || dateInfo.unit.isNotEmpty()
            visibility = if (hasLabel) View.VISIBLE else View.GONE
        }

        // Calendar.MONTH is zero-based, hence month-1. The week number follows the default
        // locale's week rules. This text is replaced by formatDisplayDate at the end of this
        // method.
        binding.headerText.text = "第${Calendar.getInstance().apply {
            set(Calendar.YEAR, dateInfo.year)
            set(Calendar.MONTH, dateInfo.month-1)
            set(Calendar.DAY_OF_MONTH, dateInfo.day)
        }.get(Calendar.WEEK_OF_YEAR)}周"

        // No separator or padding: year 2024, month 3 gives "20243".
        binding.yearMonthText.text = "${dateInfo.year}${dateInfo.month}"

        // Hours 0 to 6 each get their own suffix; every other value, including negatives, gets the
        // else suffix.
        binding.hourText.text = StringDecoder.decode(byteArrayOf(), 144) + when (dateInfo.hour) {
            0 -> StringDecoder.decode(byteArrayOf(), 205)
            1 -> StringDecoder.decode(byteArrayOf(), 4)
            2 -> StringDecoder.decode(byteArrayOf(), 190)
            3 -> Decoder.decode(byteArrayOf(), 114)
            4 -> StringDecoder.decode(byteArrayOf(), 214)
            5 -> StringDecoder.decode(byteArrayOf(), 139)
            6 -> Decoder.decode(byteArrayOf(), 67)
            else -> Decoder.decode(byteArrayOf(), 112)
        }

        binding.dayText.text = StringDecoder.decode(byteArrayOf(), 12).format(dateInfo.day)

        // Overwrites any lunar date bindItem set earlier.
        binding.dateText.text =
            viewModel.formatDate(dateInfo.year, dateInfo.month, dateInfo.day)
        binding.headerText.text =
            viewModel.formatDisplayDate(dateInfo.year, dateInfo.month, dateInfo.day)
    }
}
