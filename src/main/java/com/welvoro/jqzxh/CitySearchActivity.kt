/*
 * Lets the user pick a city, either from a suggestion list or by searching, with both lists fed by
 * CityViewModel's LiveData. Typing runs a search, and clearing the box hides and empties the
 * results. A chosen or located city goes through saveSearchResult, which splits its adcode into
 * longitude and latitude, hands a Location2 to Analytics.setLocation and closes the screen.
 * checkLocationAndSearch works through permission and provider checks. When it sends the user to a
 * settings screen it sets waitingForLocationSettings, so onResume runs the check once more on
 * return.
 */
package com.welvoro.jqzxh

import app.common.log.Logger
import app.core.strings.StringDecoder
import app.ui.base2.BaseBindingActivity
import app.main.base.util.showToast
import app.viewmodel.BaseViewModel
import app.city.data.CityEntity
import app.main.city.databinding.ActivityBinding
import app.listeners.ContentClearSearchClickListener
import app.listeners.ContentFinishClickListener
import app.listeners.ContentItemClickHandler
import app.listeners.HostShowSearchClickListener
import app.listeners.FinishClickListener
import app.listeners.HostItemClickHandler
import app.listeners.ListObserver2
import app.listeners.PagerFragment
import app.main.city.ui.PermissionCallback
import app.listeners.PlaylistObserver
import app.listeners.RetryClickListener
import app.listeners.SearchVisibilityObserver2
import app.listeners.SelectableAdapter
import app.prefs.store2.PreferencesProxy
import app.permission.helper.PermissionUtils
import app.weather.geo.Location2
import app.weather.core.main.home.data.Analytics
import app.city.viewmodel.CityViewModel
import com.codec.text.TextDecoder
import com.dlsj.hojjdt.R
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.kotlin.subscribeBy

class CitySearchActivity : BaseBindingActivity<ActivityBinding>(R.layout.rq5) {

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Both adapters are created lazily on first use in initView; only the suggestion adapter gets
     * the isSuggestion flag.
     */
    val suggestAdapter by lazy { SelectableAdapter(isSuggestion = true) }
    val resultAdapter by lazy { SelectableAdapter() }

    /**
     * Scoping the ViewModel to this activity keeps it across configuration changes; every cast of
     * viewModel to CityViewModel below depends on this override returning that type.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(this)[CityViewModel::class.java]

    /**
     * Set to true only when a settings screen is launched, and read and cleared in onResume.
     */
    var waitingForLocationSettings = false

    /**
     * Loading starts here, before any observer is registered in initData; LiveData will still
     * deliver the latest value once they attach.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (viewModel as CityViewModel).loadCities()

        binding.llnavigationbar.ivleft2.setOnClickListener(ContentFinishClickListener(this))

        binding.llnavigationbar.tvtitle.text =
            TextDecoder.decode(byteArrayOf(), 100)

        binding.rv1.layoutManager = LinearLayoutManager(this)
        binding.rv1.adapter = suggestAdapter

        // The search overlay has its own navigation bar and back listener, separate from the main
        // bar wired above.
        binding.search.llnavigationbar.ivleft2.setOnClickListener(FinishClickListener(this))
        binding.search.llnavigationbar.tvtitle.text =
            StringDecoder.decode(byteArrayOf(), 95)

        binding.search.rvsearch.layoutManager = LinearLayoutManager(this)
        binding.search.rvsearch.adapter = resultAdapter

    }

    /**
     * Observing with the activity as lifecycle owner means updates are delivered only while it is
     * active, and observers are removed when it is destroyed.
     */
    override fun initData() {
        (viewModel as CityViewModel).cities.observe(this, PlaylistObserver(this))

        (viewModel as CityViewModel).searchResults.observe(this, ListObserver2(this))
        (viewModel as CityViewModel).loading.observe(this, SearchVisibilityObserver2(this))
    }

    /**
     * Click handlers are attached here, after initView has created both adapters.
     */
    override fun afterInit() {
        suggestAdapter.clickListener = HostItemClickHandler(this)
        resultAdapter.clickListener = ContentItemClickHandler(this)

        binding.viewClickableArea.setOnClickListener(HostShowSearchClickListener(this))

        val s = binding.search
        s.searchIcon.setOnClickListener(ContentClearSearchClickListener(this, s))

        // Inside the anonymous watcher the parameter named s shadows the binding only in the two
        // empty callbacks; in afterTextChanged, s still refers to the search binding.
        s.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // An empty or null box hides the result list and empties it with a full refresh.
                // Any non-empty edit starts a new search, so typing three letters issues three
                // searchCities calls.
                if (editable.isNullOrEmpty()) {
                    s.rvsearch.visibility = View.GONE
                    resultAdapter.items.clear()
                    resultAdapter.notifyDataSetChanged()
                } else {
                    s.rvsearch.visibility = View.VISIBLE
                    val query = editable.toString()
                    (viewModel as CityViewModel).searchCities(query)
                }
            }
        })

        binding.retry.setOnClickListener(RetryClickListener(this))
    }

    /**
     * Writes a boolean under a decoded key in the shared preferences proxy.
     */
    fun storeBoolean(value: Boolean) {
        PreferencesProxy.instance.putBoolean(StringDecoder.decode(byteArrayOf(), 225), value)
    }

    override val lightStatusBar: Boolean?
        get() = true

    override fun onFinishing() {}

    internal fun saveSearchResult(cityResult: CityEntity) {
        try {
            Logger.debug(
                StringDecoder.decode(byteArrayOf(), 141),
                StringDecoder.decode(byteArrayOf(), 135) + cityResult.name +
                        TextDecoder.decode(byteArrayOf(), 232) + cityResult.adcode,
            )
            val coords = cityResult.adcode.split(*arrayOf<String>())
            // Nothing happens unless there are at least two parts. Part one is read as longitude
            // and part two as latitude, so ["116.4", "39.9"] gives longitude 116.4 and latitude
            // 39.9. With fewer parts the screen stays open.
            if (coords.size >= 2) {
                val longitude = coords[0].toDouble()
                val latitude = coords[1].toDouble()

                val location = Location2(
                    cityResult.name,
                    cityResult.code,
                    cityResult.pinyin,
                    cityResult.province,
                    longitude,
                    latitude
                )
                // The activity closes only after the location has been handed to Analytics.
                Analytics.setLocation(location)

                finish()
            }
        } catch (e: Exception) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), 138),
                StringDecoder.decode(byteArrayOf(), 137) + e
            )
        }
    }

    override fun onResume() {
        //用户从位置权限的弹窗回来，检测一下本页面是否已经可用
        super.onResume()
        // The flag is cleared before re-checking, so each return triggers one check. The check
        // sets the flag again if it sends the user back to settings.
        if (waitingForLocationSettings) {
            waitingForLocationSettings = false
            checkLocationAndSearch()
        }
    }

    /**
     * The Disposable returned by subscribeBy is not kept, which is why the lint check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    fun checkLocationAndSearch() {
        // There are three outcomes. With permission granted and the provider on, the device is
        // located. With permission granted but the provider off, a settings intent is opened.
        // Without permission, the stored flag decides between app settings and an explanatory
        // dialog.
        if (PermissionUtils.isGranted(
                this, TextDecoder.decode(byteArrayOf(), 80)
            )
        ) {
            val lm =
                getSystemService(TextDecoder.decode(byteArrayOf(), 207)) as LocationManager

            if (!lm.isProviderEnabled(
                    TextDecoder.decode(
                        byteArrayOf(), 210
                    )
                )
            ) {
                val intent1 = Intent(
                    TextDecoder.decode(
                        byteArrayOf(), 220
                    )
                )
                startActivity(intent1)
                // The flag is set so that onResume re-runs this check after the user comes back
                // from settings.
                waitingForLocationSettings = true
                StringDecoder.decode(
                    byteArrayOf(), 209
                ).showToast()
            } else {
                // The callback may get null, which only shows a toast and leaves the screen open.
                Analytics.locate(applicationContext) { result ->
                    if (result == null) {
                        StringDecoder.decode(byteArrayOf(), 216).showToast()
                    } else {
                        val name = result.addressComponent.city
                        // Lower-case pinyin of the city name, without tones and with "v" for "ü"
                        val format = HanyuPinyinOutputFormat()
                        format.caseType = HanyuPinyinCaseType.LOWERCASE
                        format.toneType = HanyuPinyinToneType.WITHOUT_TONE
                        format.vCharType = HanyuPinyinVCharType.WITH_V
                        // The empty separator joins syllables with no spaces, so a two-character
                        // name such as 北京 becomes beijing.
                        val pinyin = PinyinHelper.toHanYuPinyinString(name, format, "", false)
                        val city = CityEntity(
                            0L,
                            name,
                            pinyin,
                            result.addressComponent.citycode,
                            result.addressComponent.province,
                            result.addressComponent.streetNumber.location
                        )
                        // Goes through the same path as a tapped search result, so the screen
                        // closes only if the coordinates parse.
                        saveSearchResult(city)
                    }
                }
            }
        } else {
            // When the stored flag is true, the user is sent to this app's details screen instead
            // of being asked again.
            if (PreferencesProxy.instance
                    .getBoolean(StringDecoder.decode(byteArrayOf(), 193), false)
            ) {

                Logger.warn(
                    TextDecoder.decode(
                        byteArrayOf(), 211
                    ), StringDecoder.decode(byteArrayOf(), 152)
                )
                StringDecoder.decode(
                    byteArrayOf(), 67
                ).showToast()

                val intent = Intent()
                intent.setAction(StringDecoder.decode(byteArrayOf(), 118))
                // The URI is built from this app's packageName, so the settings screen opens for
                // this app.
                intent.setData(
                    Uri.fromParts(
                        TextDecoder.decode(byteArrayOf(), 70),
                        packageName,
                        null
                    )
                )
                waitingForLocationSettings = true
                startActivity(intent)
            } else {
                // The flag stays false on this path because no settings screen is launched.
                waitingForLocationSettings = false
                PagerFragment().showForResult(
                    supportFragmentManager,
                    ""
                ).subscribeBy(onSuccess = { state ->
                    if (state == 1) {
                        TextDecoder.decode(
                            byteArrayOf(), 11
                        ).showToast()

                        val permissionUtils = PermissionUtils(this@CitySearchActivity)

                        permissionUtils.setRequest(
                            TextDecoder.decode(byteArrayOf(), 236),
                            TextDecoder.decode(byteArrayOf(), 168),
                            StringDecoder.decode(byteArrayOf(), 213)
                        )
                        // The result of the request is handled by PermissionCallback, not here.
                        permissionUtils.request(
                            PermissionCallback(this@CitySearchActivity)
                        )
                    }
                })
            }
        }
    }
}
