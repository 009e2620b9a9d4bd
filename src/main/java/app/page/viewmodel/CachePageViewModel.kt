/*
 * Keeps a date-keyed page load state and the page data fetched for a query. updateState posts a
 * state and stores its code in preferences under a key built from today's date. loadSavedState
 * reads that code back under the same key, so a state saved on one day is looked up again only
 * while the date fields still match. searchPages runs a cached fetch off the main thread and posts
 * each success to pageLiveData. The two formatting methods pass a Gregorian date through
 * LunarConverter to build lunar or stem-branch text.
 */
package app.page.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.almanac.model.AlmanacDay
import app.net.result.CachedFetcher
import app.net.result.emitError
import app.net.result.NetResult
import app.net.result.RequestSender
import app.calendar.lunar.CalendarTables
import app.calendar.lunar.DateFields
import app.calendar.lunar.LunarConverter
import app.state.Logger2
import app.viewmodel.BaseViewModel
import app.prefs.store2.PreferencesProxy
import app.text.crypt.codec.impl.StringDecoder
import app.text.format.builder.StringBuilderDecoder
import com.common.strings.codec.CommonStringDecoder
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CachePageViewModel : BaseViewModel() {
    private val repository: RequestSender by lazy { RequestSender() }

    /**
     * 页面加载状态 LiveData。
     */
    val stateLiveData by lazy { MutableLiveData<LoadState>() }

    val pageLiveData = MutableLiveData<AlmanacDay>()

    /** 构建基于今日日期的缓存 key */
    private fun buildCacheKey(): String {
        val calendar = DateFields(Date())
        // The date fields are appended with no separators, so year 2024, month 5 and day 7 add
        // "202457" after the decoded prefix.
        return StringDecoder.decode(byteArrayOf(), 45) + calendar.year + calendar.month + calendar.day
    }

    /**
     * 格式化日期
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        DateFields(year, month, day, 0, 0, 0).let {
            val lunar = LunarConverter(it)
            // The lunar text is followed by the label that labelIndex selects from the LABELS
            // table.
            return lunar.lunarText() + "" + CalendarTables.Names.LABELS[lunar.labelIndex]
        }
    }

    /** 从存储中恢复上次保存的页面状态 */
    fun loadSavedState() {
        // Idle's code is the default, so a date with nothing stored restores as Idle.
        val savedStateCode = PreferencesProxy.instance.getInt(buildCacheKey(), LoadState.Idle.code)
        // postValue lets this run off the main thread, and fromCode maps any unknown stored code
        // to Idle.
        stateLiveData.postValue(LoadState.fromCode(savedStateCode))
    }

    /**
     * 搜索页面数据
     */
    fun searchPages(query: String) {
        // This try only guards starting the coroutine; failures inside the flow are handled by
        // catch below.
        try {
            viewModelScope.launch {
                // flowOn moves the fetch and the catch onto IO, and collectLatest drops an
                // unfinished handler when a newer result arrives.
                CachedFetcher(query, repository).fetch()
                    .catch { emitError(it) }
                    .flowOn(Dispatchers.IO)
                    .collectLatest { result ->
                        when (result) {
                            is NetResult.Success -> pageLiveData.postValue(result.value)
                            is NetResult.Failure -> Logger2.logInfo(CommonStringDecoder.decode(byteArrayOf(), 49) + result.errorMessage)
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 236) + e)
        }
    }

    /**
     * 更新页面状态并持久化
     */
    fun updateState(state: LoadState) {
        // The state is posted before it is persisted, so observers see it even if the write is
        // slow.
        stateLiveData.postValue(state)
        PreferencesProxy.instance.putInt(buildCacheKey(), state.code)
    }

    /**
     * 格式化日期显示，年、月、日均以干支表示
     */
    fun formatDisplayDate(year: Int, month: Int, day: Int): String {
        val date = DateFields(year, month, day, 0, 0, 0)
        val lunar = LunarConverter(date)

        // Each stem and branch index is shifted by one into the name tables, so a yearStem of 0
        // reads STEMS[1].
        val yearName =
            CalendarTables.Names.STEMS[lunar.yearStem + 1] + CalendarTables.Names.BRANCHES[lunar.yearBranch + 1]
        val monthName =
            CalendarTables.Names.STEMS[lunar.monthStem + 1] + CalendarTables.Names.BRANCHES[lunar.monthBranch + 1]
        val dayName =
            CalendarTables.Names.STEMS[lunar.dayStem + 1] + CalendarTables.Names.BRANCHES[lunar.dayBranch + 1]

        // The result is built as year name, decoded text, month name, decoded text, day name and
        // then '日'.
        val builder = StringBuilderDecoder.newBuilder(yearName)
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 230, builder, monthName)
        return builder.append(CommonStringDecoder.decode(byteArrayOf(), 15)).append(dayName).append('日').toString()
    }

}
