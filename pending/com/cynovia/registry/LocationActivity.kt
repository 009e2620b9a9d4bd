/*
 * Lets the user pick a city from a full list or a text search, or ask for the device location
 * after a runtime permission check. The view model supplies the city list, the search results and
 * a loading flag as observed data, and two adapters show the full list and the search matches.
 * saveSelectedPlace reads coordinates from a city's adcode, stores a Location2 through
 * LocationStore and closes the screen. The location observer is created on first use, gets this
 * activity as its listener in afterInit, and is detached in onFinishing or after the first
 * location fix.
 */
package com.cynovia.registry

import app.location.observer.LocationObserver
import app.sdk.location.core.data.store.LocationStore
import app.weather.geo.Location2
import app.permission.core.PermissionCallback
import app.permission.core.PermissionUtils
import app.text.decode.impl.core.common.Decoder
import app.city.data.CityEntity
import app.city.viewmodel.CityViewModel
import app.main.city.databinding.LocationBinding
import app.listeners.ClearSearchClickListener
import app.listeners.FinishActivityClickListener
import app.listeners.HostFinishClickListener
import app.listeners.HostItemClickHandler
import app.listeners.HostItemTapHandler
import app.listeners.HostShowSearchClickListener
import app.listeners.LayoutFragment
import app.listeners.ListObserver
import app.listeners.PermissionClickListener
import app.listeners.SearchListObserver
import app.listeners.SearchVisibilityObserver2
import app.listeners.SelectableAdapter
import app.viewmodel.BaseViewModel
import app.ui.base2.BaseBindingActivity
import app.main.base.util.showToast
import app.state.FragmentUtil
import app.state.Logger2
import com.textcodec.core.util.StringDecoder
import com.locator.app.R

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class LocationActivity : BaseBindingActivity<LocationBinding>(R.layout.activity_location), LocationObserver.LocationCallback {
    /**
     * All three are created on first access through the getters at the end of the class, so they
     * already exist when afterInit and initView use them.
     */
    private val searchAdapterLazy = lazy { SelectableAdapter(true) }
    private val resultAdapterLazy = lazy { SelectableAdapter() }
    private val presenterLazy = lazy { LocationObserver(this) }
    /**
     * Every permission outcome dismisses this dialog if it is set, and the safe call skips it
     * while it is null.
     */
    var loadingDialog: LayoutFragment? = null
    override val useLightStatusBar: Boolean? get() = true
    /**
     * The cast works only because createViewModel returns a CityViewModel; any other type there
     * would make every access throw ClassCastException.
     */
    private val viewModel: CityViewModel
        get() = baseViewModel as CityViewModel

    /**
     * ViewModelProvider scopes the instance to this activity, so the same view model and its
     * loaded data survive a configuration change.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(CityViewModel::class.java)
    }

    override fun afterInit() {
        searchAdapter.itemClickListener = HostItemTapHandler(this)
        resultAdapter.itemClickListener = HostItemClickHandler(this)

        binding.searchButton.setOnClickListener(HostShowSearchClickListener(this))
        binding.searchPanel.clearButton.setOnClickListener(ClearSearchClickListener(this, binding.searchPanel))
        binding.searchPanel.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty input hides the result list and clears the old matches, so they do not
                // reappear on the next search; any other text starts a search on every change, and
                // the matches arrive through the searchResults observer.
                if (s.isNullOrEmpty()) {
                    binding.searchPanel.resultList.visibility = View.GONE
                    resultAdapter.items.clear()
                    // The items list is changed in place, so the adapter must be told to redraw
                    // all rows.
                    resultAdapter.notifyDataSetChanged()
                } else {
                    binding.searchPanel.resultList.visibility = View.VISIBLE
                    viewModel.searchCities(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.locationButton.setOnClickListener(PermissionClickListener(this))
        // onProviderEnabled reads this listener, so if this assignment were missing no updates
        // would be registered again.
        presenter.listener = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Loading starts before initData registers observers; LiveData passes the latest value to
        // an observer once it becomes active, so no result is lost.
        viewModel.loadCities()
        binding.toolbar.backButton.setOnClickListener(HostFinishClickListener(this))
        binding.toolbar.titleView.text = Decoder.decode(byteArrayOf(), 199)
        binding.searchList.layoutManager = LinearLayoutManager(this)
        binding.searchList.adapter = searchAdapter
        binding.searchPanel.cancelBar.cancelButton.setOnClickListener(FinishActivityClickListener(this))
        binding.searchPanel.cancelBar.cancelText.text = StringDecoder.decode(byteArrayOf(), 83)
        binding.searchPanel.resultList.layoutManager = LinearLayoutManager(this)
        binding.searchPanel.resultList.adapter = resultAdapter
    }

    override fun initData() {
        // The observers are bound to this activity's lifecycle and stop getting updates when it is
        // destroyed.
        viewModel.searchResults.observe(this, SearchListObserver(this))
        viewModel.loading.observe(this, SearchVisibilityObserver2(this))
        viewModel.cities.observe(this, ListObserver(this))
    }

    override fun onFinishing() {
        // Detaching here stops location callbacks from reaching an activity that is closing.
        presenter.removeListener(this)
    }

    fun requestLocationPermission() {
        val permissionUtils = PermissionUtils(this)
        permissionUtils.addPermission(Decoder.decode(byteArrayOf(), 235))
        permissionUtils.request(object : PermissionCallback {
            override fun onPermissionResult(grantedPermissions: MutableList<String>, allGranted: Boolean) {
                // When every permission is granted, the dialog is dismissed and updates are
                // requested; the provider check then picks which toast to show, and updates are
                // requested again if the provider is enabled.
                if (allGranted) {
                    loadingDialog?.dismissAllowingStateLoss()
                    presenter.requestUpdates(this@LocationActivity)
                    Logger2.logDebug(Decoder.decode(byteArrayOf(), 43))

                    val application = FragmentUtil.getApplication()
                    val locationManager = application.getSystemService(StringDecoder.decode(byteArrayOf(), 20)) as LocationManager

                    if (locationManager.isProviderEnabled(Decoder.decode(byteArrayOf(), 9))) {
                        presenter.requestUpdates(this@LocationActivity)
                        Toast.makeText(this@LocationActivity, StringDecoder.decode(byteArrayOf(), 227), Toast.LENGTH_SHORT).show()
                    } else {
                        showToast(StringDecoder.decode(byteArrayOf(), 229))
                    }
                } else {
                    showToast(StringDecoder.decode(byteArrayOf(), 104))
                    loadingDialog?.dismissAllowingStateLoss()
                }
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>, permanentlyDenied: Boolean) {
                // The dialog is dismissed before the toast in both cases; permanentlyDenied picks
                // the message.
                loadingDialog?.dismissAllowingStateLoss()
                if (permanentlyDenied) {
                    showToast(Decoder.decode(byteArrayOf(), 197))
                } else {
                    showToast(StringDecoder.decode(byteArrayOf(), 157))
                }
            }
        })
    }

    /**
     * The first two parts of the adcode are read as latitude and longitude: parts "31.2" and
     * "121.4" store latitude 31.2 and longitude 121.4. With fewer than two parts, nothing is saved
     * and the screen stays open.
     */
    fun saveSelectedPlace(city: CityEntity) {
        try {
            Logger2.logDebug(Decoder.decode(byteArrayOf(), 97) + city.name + StringDecoder.decode(byteArrayOf(), 13) + city.adcode)
            val parts = city.adcode.split(*arrayOf<String>())
            if (parts.size >= 2) {
                val latitude = parts[0].toDouble()
                val longitude = parts[1].toDouble()
                LocationStore.save(Location2(city.name, city.code, city.pinyin, city.province, latitude, longitude))
                // The screen closes only after the save call returns; a failed number parse skips
                // both.
                finish()
            }
        } catch (e: Exception) {
            // A part that is not a number throws NumberFormatException, which is logged here
            // instead of crashing the screen.
            Logger2.logWarning(Decoder.decode(byteArrayOf(), 216) + e)
        }
    }

    /**
     * Only the first fix is used: it is logged, and then the listener is removed so no more
     * updates arrive.
     */
    override fun onLocationChanged(location: Location) {
        Logger2.logDebug(Decoder.decode(byteArrayOf(), 63) + location)
        presenter.removeListener(this)
    }

    override fun onProviderEnabled(provider: String) {
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 243) + provider)
        val locationObserver = presenter
        // Register the current callback again now that the provider is back
        try {
            val callback = locationObserver.listener
            if (callback != null) {
                // A minimum time of 0 and a minimum distance of 0 ask for updates as often as the
                // provider gives them; any exception from the request, such as a
                // SecurityException, is caught and logged.
                locationObserver.locationManager.requestLocationUpdates(Decoder.decode(byteArrayOf(), 92), 0L, 0.0f, callback)
            }
        } catch (e: Exception) {
            Logger2.logWarning(e.toString())
        }
    }

    /**
     * A disabled provider needs no action here; updates are registered again in onProviderEnabled.
     */
    override fun onProviderDisabled(provider: String) {}

    val searchAdapter: SelectableAdapter
        get() = searchAdapterLazy.value

    val resultAdapter: SelectableAdapter
        get() = resultAdapterLazy.value

    val presenter: LocationObserver
        get() = presenterLazy.value
}
