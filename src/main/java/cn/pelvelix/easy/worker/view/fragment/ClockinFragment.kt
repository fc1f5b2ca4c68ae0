/*
 * Decides, from WiFi and position, whether the worker may clock in right now, and submits the
 * clock-in. WiFi and provider broadcasts, AMap location callbacks and the server's clock-in config
 * all write shared fields (bssid, hasWifi, hasGps, latitude, longitude, currentAddress,
 * modeConfig). Each of those sources then calls refreshClockState, which reads the fields and sets
 * clockInType, clockData, the button text and the status line. onClick turns clockData and
 * clockInType into a ClockInInfo and sends it through the view model. The view model's clock-in
 * success reloads today's records, and those records decide whether the next punch is on-duty or
 * off-duty.
 */
package cn.pelvelix.easy.worker.view.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.getDistance
import cn.pelvelix.common.mvvm.base.BaseDatabindingFragment
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.FragmentClockInBinding
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.bean.ClockInInfo
import cn.pelvelix.easy.worker.net.bean.ModeConfig
import cn.pelvelix.easy.worker.util.LocationUtils
import cn.pelvelix.easy.worker.util.TimeUtil
import cn.pelvelix.easy.worker.view.adapter.ClockInAdapter
import cn.pelvelix.easy.worker.view.dialog.HandleClockInErrorDialog
import cn.pelvelix.easy.worker.view.receiver.WIFIStateChangedBroadcastReceiver
import cn.pelvelix.easy.worker.view.viewmodel.ClockInViewModel
import cn.pelvelix.easy.worker.view.widget.TipsPopuWindow
import cn.pelvelix.material.widget.CustomDialog
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.permission.utils.PermissionUtil
import com.pelvelix.utils.ScreenUtil
import com.google.gson.Gson
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClockinFragment : BaseDatabindingFragment<FragmentClockInBinding, ClockInViewModel>(),
    View.OnClickListener {

    /**
     * Created in initData only after the AMap privacy calls, and reused by every getLocation call;
     * stopped in onDestroy.
     */
    private lateinit var aMapLocationClient: AMapLocationClient
    /**
     * Set by the WiFi receiver; refreshClockState matches WiFi configs against bssid, while ssid
     * only feeds the status text.
     */
    private var ssid: String? = null
    private var bssid: String? = null
    private lateinit var wifiReceiver: WIFIStateChangedBroadcastReceiver
    private lateinit var gpsReceiver: BroadcastReceiver
    /**
     * Last good AMap fix; both stay 0.0 until a callback with error code 0 arrives, and
     * refreshClockState measures distances from them.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * True only when the current bssid equals one of the configured WiFi entries; recomputed only
     * when modeConfig lists WiFi entries.
     */
    private var wifiClockIn = false
    private var wifiPop: TipsPopuWindow? = null
    private var locationPop: TipsPopuWindow? = null
    /**
     * hasWifi needs both ssid and bssid to be non-empty; hasGps is true if either the GPS or the
     * network provider is enabled.
     */
    private var hasWifi: Boolean = false
    private var hasGps: Boolean = false
    private var modeConfig: ModeConfig? = null
    /**
     * Rebuilt on each refresh from the configured locations in range, keyed by distance; it ends
     * sorted, so its first key is the nearest point.
     */
    private lateinit var locationClockInMap: MutableMap<Double, ModeConfig.LocationConfig>
    private var clockInConfig: ClockInConfig? = null
    /**
     * Status sent with the punch: 1 for a normal in-range punch, 4 or 5 for the out-of-range cases
     * that open the error dialog in onClick.
     */
    private var clockInType: Int = 0
    /**
     * True means the next punch is sent as type 1, false as type 2; derived from the last record
     * of today's list.
     */
    private var isWork = true
    private val remark: String = ""
    private val clockImg: String = ""
    /**
     * Accumulates wifi, location and locationName as refreshClockState runs, then is serialized
     * with Gson into each ClockInInfo.
     */
    private var clockData: ClockInInfo.ClockData = ClockInInfo.ClockData()
    private lateinit var adapter: ClockInAdapter
    private lateinit var handleClockInErrorDialog: HandleClockInErrorDialog
    /**
     * Top line of the clock-in button; the one-second ticker in initView appends the current hour
     * text to it.
     */
    private var clockInTitleText = ""
    /**
     * Address text from AMap, or the failure marker string; refreshClockState treats an empty
     * value or that marker as having no usable position.
     */
    private var currentAddress = ""
    private var clockStart = "";
    /**
     * Provider-change broadcast action; gpsReceiver is registered for it so that toggling location
     * services re-checks the providers and locates again.
     */
    private val GPS_ACTION = "android.location.PROVIDERS_CHANGED";

    private var user: UserInfoEntity? = null

    private val locationUtils: LocationUtils by lazy {
        LocationUtils(requireContext())
    }

    override fun getLayoutId(): Int = R.layout.fragment_clock_in

    /**
     * Sets up the title bar and starts the button clock. The button stays disabled until
     * refreshClockState finds a valid mode.
     */
    override fun initView() {
        binding.setClick(this)
        binding.setLeftDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.back_black))
        binding.titleBarRoot.root.setPadding(
            0,
            StatusbarUtils.getStatusBarHeight(requireContext()),
            0,
            ScreenUtil.dip2px(requireContext(), 10f)
        )
        clockInTitleText = getString(R.string.clock_in_unusable)
        binding.btClockIn.isEnabled = false
        binding.btClockIn.text = clockInTitleText + "\n" + TimeUtil.getCurrentHour()
        // Runs for the fragment's lifecycle scope, refreshing the button label once a second.
        lifecycleScope.launch {
            while (true) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    binding.btClockIn.text = clockInTitleText + "\n" + TimeUtil.getCurrentHour()
                    // When the hour text equals the config's day start time, today's list is
                    // reloaded so a new day starts with fresh records; this fires on each tick
                    // while the two match.
                    if (clockInConfig?.dayStartTime == TimeUtil.getCurrentHour()) {
                        viewModel.getTodayClockIn()
                    }
                }
            }
        }

        // Logs the signing certificate fingerprint produced by sHA1.
        Log.d("test", "===sha1====" + sHA1(requireContext()))
    }

    /**
     * 获取SHA1
     *
     * @param context 上下文
     */
    fun sHA1(context: Context): String? {
        // Hashes the first signing certificate with SHA-1 and formats it as colon-separated
        // uppercase hex; returns null if the package or algorithm is not found.
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            val cert = info.signatures[0].toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val hexString = StringBuffer()
            for (i in publicKey.indices) {
                // Masking with 0xFF keeps negative bytes positive, e.g. byte -1 gives "FF" rather
                // than a sign-extended value.
                val appendString =
                    Integer.toHexString(0xFF and publicKey[i].toInt()).uppercase(Locale.ROOT)
                // Pads single digits, so byte 0x0A becomes "0A"; with bytes 0x0A, 0xFF the buffer
                // holds "0A:FF:".
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result = hexString.toString()
            // Drops the trailing colon, turning "0A:FF:" into "0A:FF".
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Wires every input that refreshClockState depends on: user info, the provider receiver, AMap,
     * the WiFi receiver, the config, today's records and clock-in success.
     */
    override fun initData() {
        LiveDataUtil.userLiveData.observe(viewLifecycleOwner) {
            user = it
            binding.ivHead.showRound(it?.avatar ?: "", R.mipmap.icon_header, 4);
            binding.tvName.text = it?.realName
        }
        gpsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                Log.d("test", "===gps change===" + intent?.data)
                // Provider state is checked before locating because getLocation starts AMap only
                // while hasGps is true.
                checkGps();
                getLocation()
            }
        }
        requireContext().registerReceiver(gpsReceiver, IntentFilter(GPS_ACTION))
        // Sets hasGps once before the first getLocation, since no provider broadcast may arrive at
        // startup.
        checkGps();
        // Privacy consent is reported to AMap before the client is constructed on the next lines.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        aMapLocationClient = AMapLocationClient(requireActivity().applicationContext)
        // Posted so that location starts once the root view is laid out; the tip popups anchor to
        // binding.root.
        binding.root.post {
            getLocation()
        }
        wifiReceiver = WIFIStateChangedBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        activity?.registerReceiver(wifiReceiver, filter)
        wifiReceiver.setOnWifiChangeListener(object :
            WIFIStateChangedBroadcastReceiver.OnWifiChangeListener {
            override fun onchange(ssid: String?, bssid: String?) {
                Log.d("test", "===ssid==" + ssid + "==bssid==" + bssid)
                this@ClockinFragment.ssid = ssid
                this@ClockinFragment.bssid = bssid
                // A null or empty name or bssid counts as no WiFi, which shows the WiFi tip and
                // stops WiFi matching.
                hasWifi = !ssid.isNullOrEmpty() && !bssid.isNullOrEmpty()
                showWifiPop(!hasWifi)
                refreshClockState();
            }

            override fun onclose() {
                Log.d("test", "===close====")
                // Only ssid is cleared here; bssid keeps its last value, but hasWifi false stops
                // it being matched.
                ssid = null
                hasWifi = false
                showWifiPop(true)
                refreshClockState()
            }

            override fun onOpen() {

            }
        })
        // The request is sent before the observer is attached; each config that arrives replaces
        // modeConfig and triggers a refresh.
        viewModel.getMyClockInConfig()
        viewModel.myClockInConfigLiveData.observe(viewLifecycleOwner) {
            clockInConfig = it
            modeConfig = it.modeConfig
            binding.tvCompany.text = it.attendanceName
            refreshClockState()
        }
        viewModel.getTodayClockIn();
        viewModel.todayClockInList.observe(this) {
            adapter.updateItems(it)
            // The next punch is on-duty when there are no records or the last one is not type 1.
            // Example: records [type 1] give isWork false, so the next punch is sent as type 2.
            isWork = (it.isEmpty() || it[it.lastIndex].type != 1)
        }
        // The adapter click callback is empty; items are only displayed, in a horizontal list with
        // its empty view turned off.
        adapter = ClockInAdapter(requireContext()) {

        }
        adapter.setShowEmptyView(false);
        binding.rvClockList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvClockList.adapter = adapter
        // After a successful punch, the success dialog is shown and today's list is reloaded,
        // which updates isWork for the next punch.
        viewModel.clockInSuccessLiveData.observe(this) {
            showClockInSuccessDialog()
            viewModel.getTodayClockIn();
        }


    }

    /**
     * Builds a one-off dialog with the current time and a button that dismisses it.
     */
    private fun showClockInSuccessDialog() {
        val view: CustomDialog = CustomDialog.Builder(requireContext())
            .setView(R.layout.layout_clockin_success).create()
        view.findViewById<TextView>(R.id.clockin_success_btn).setOnClickListener {
            view.dismiss();
        }
        view.findViewById<TextView>(R.id.clockin_success_time).text = TimeUtil.getTime()
        view.show()
    }

    /**
     * Reloads config and records each time the fragment is shown again, so changes made elsewhere
     * take effect.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Log.d("test", "===fragment show===")
            viewModel.getMyClockInConfig()
            viewModel.getTodayClockIn()
        }
    }

    /**
     * Enabling either provider is enough for hasGps; the log line reports only the GPS provider.
     */
    private fun checkGps() {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val netWorkProvider =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        val gpsProvider =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        hasGps = gpsProvider || netWorkProvider;
        Log.d("test", "===hasgps===" + gpsProvider)
    }

    /**
     * Asks for fine location permission and, if granted with a provider enabled, starts
     * high-accuracy AMap updates whose results feed refreshClockState.
     */
    private fun getLocation() {
        var permissionList = arrayListOf<String>();
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        activity?.let {
            PermissionUtil.openPermission(it, object : PermissionUtil.OnRequestPermissionListener {
                override fun onGranted(grantedList: MutableList<String>) {
                    Log.i("testclock","ACCESS_FINE_LOCATION.onGranted.hasGps:"+hasGps)
                    // With no enabled provider, AMap is not started; the location tip is shown and
                    // the state is refreshed with the stored coordinates.
                    if (hasGps) {
                        val option = AMapLocationClientOption()
                        option.locationMode =
                            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                        aMapLocationClient.setLocationOption(option)
                        // The listener is set again on each call, replacing the previous one on
                        // the shared client.
                        aMapLocationClient.setLocationListener {
                            // Error code 0 is success; any other code stores the failure marker as
                            // the address, which blocks out-of-range punches in refreshClockState.
                            if (it.errorCode == 0) {
                                latitude = it.latitude
                                longitude = it.longitude
                                Log.d(
                                    "testclock",
                                    "===getlocation===" + latitude + "===" + longitude +"==="+it +".address"
                                )
                                currentAddress = it.address;
                                //条件判断是否在打卡范围
                                refreshClockState()
                            } else {
                                currentAddress = "定位失败"
                                Log.d(
                                    "testclock",
                                    "===定位失败===code===" + it.errorCode + "===error===" + it.errorInfo
                                )
                            }
                        }
                        aMapLocationClient.startLocation()
                    }
                    showLocationPop(!hasGps)
                    refreshClockState()
                }

                override fun onDenied(deniedList: MutableList<String>) {
                    // A denied permission shows the location tip; the state is still refreshed so
                    // that WiFi or config-only modes can still enable the button.
                    showLocationPop(true)
                    refreshClockState()
                }
            }, permissionList)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> {
              finish()
            }
            R.id.bt_clock_in -> {
                // Taps are ignored while the button is disabled, so a punch needs a state that
                // refreshClockState enabled.
                if (binding.btClockIn.isEnabled) {
                    // Statuses 4 and 5 need the error dialog, which returns an image and a remark
                    // before the punch is sent.
                    if (clockInType == 4 || clockInType == 5) {
                        handleClockInErrorDialog = HandleClockInErrorDialog(clockInType){ img: String, remark: String ->
                            //打卡
                            var clockInInfo = ClockInInfo(Gson().toJson(clockData));
                            clockInInfo.status = clockInType;
                            clockInInfo.type = if (isWork) 1 else 2
                            clockInInfo.clockImg = clockImg;
                            clockInInfo.remark = remark
                            // The image from the dialog replaces the clockImg set two lines above.
                            clockInInfo.clockImg = img
                            viewModel.clockIn(clockInInfo)
                            // Clears the dialog's image before dismissing it.
                            handleClockInErrorDialog.removeImg()
                            handleClockInErrorDialog.dismiss()
                        }
                    handleClockInErrorDialog.show(childFragmentManager, "err_dialog")
                    } else {
                        var clockInInfo = ClockInInfo(Gson().toJson(clockData));
                        clockInInfo.status = clockInType;
                        clockInInfo.clockImg = clockImg;
                        clockInInfo.type = if (isWork) 1 else 2
                        //打卡
                        viewModel.clockIn(clockInInfo)
                    }
                }
            }
            R.id.tv_show_rules -> {
                RouteUtils.gotoNextActivity("/worker/activity/ClockinRuleActivity")
            }
            R.id.tv_apply -> {
                RouteUtils.gotoNextActivity("/worker/activity/ClockInApplyListActivity")
            }

        }
    }

    /**
     * Unregisters both receivers and stops AMap updates. The WiFi receiver was registered on the
     * activity and is unregistered through requireContext().
     */
    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(wifiReceiver)
        requireContext().unregisterReceiver(gpsReceiver)
        aMapLocationClient.stopLocation();
    }

    /**
     * Picks the clock-in mode in priority order: matching WiFi, then a configured location in
     * range, then the config's out-of-range rule. Nothing happens until a config has arrived.
     */
    fun refreshClockState() {
        if (modeConfig == null) return
        if (modeConfig?.wifi!!.size > 0) {
            wifiClockIn = false
            if (hasWifi) {
                modeConfig!!.wifi.forEach {
                    // WiFi entries match on bssid only; any one match enables WiFi clock-in.
                    if (it.bssid.equals(bssid)) {
                        wifiClockIn = true;
                    }
                }
            }
        }
        // A fresh map each time, so only locations in range at the current coordinates are kept;
        // two points at exactly the same distance share a key and the later one wins.
        locationClockInMap = linkedMapOf<Double,ModeConfig.LocationConfig>()
        if (modeConfig?.location!!.size > 0) {
            modeConfig!!.location.forEach {
                Log.i("testclock", "it.poi:" + Gson().toJson(it))
                val pois = it.poi.split(",");
                // poi holds longitude then latitude. Example: poi "116.40,39.90" with distance 300
                // and a computed distance of 120 stores the config under key 120; a computed 350
                // is skipped.
                if (pois.size == 2) { //poi: "经度,纬度"
                    Log.i(
                        "testclock",
                        "getDistance:" + getDistance(
                            pois[0].toDouble(),
                            pois[1].toDouble(),
                            longitude,
                            latitude
                        )
                    )
                    if (getDistance(pois[0].toDouble(), pois[1].toDouble(), longitude, latitude) < it.distance) {
                        locationClockInMap.put(getDistance(pois[0].toDouble(), pois[1].toDouble(), longitude, latitude),it)
                    }
                }
            }
            // Sorting by key puts the nearest in-range point first; its name is shown in the
            // status line.
            locationClockInMap = locationClockInMap.toSortedMap();
            Log.d("test", "===排序===" + locationClockInMap.keys)

        }
        if (clockInConfig != null) {
            // WiFi wins over location: the punch records the bssid and is normal type 1.
            if (wifiClockIn) {
                clockInType = 1
                clockData.wifi = bssid ?: ""
                binding.btClockIn.isEnabled = true
                clockInTitleText =
                    if (isWork) getString(R.string.do_clock_in_work) else getString(R.string.do_clock_in_leave)
                binding.tvStateDesc.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.correct_hook
                    ), null, null, null
                )
                binding.tvStateDesc.text = requireContext().getString(R.string.clock_in_wifi_ok, ssid)
            } else {
                if (locationClockInMap.isNotEmpty()) {
                    clockInType = 1
                    binding.btClockIn.isEnabled = true
                    clockInTitleText =
                        if (isWork) getString(R.string.do_clock_in_work) else getString(R.string.do_clock_in_leave)
                    // In range by location: normal type 1, recording the current coordinates as
                    // "longitude,latitude".
                    clockData.location = "$longitude,$latitude"
                    binding.tvStateDesc.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.mipmap.correct_hook
                        ), null, null, null
                    )
                    binding.tvStateDesc.text =
                        requireContext().getString(R.string.clock_in_location_ok, locationClockInMap[locationClockInMap.keys.first()]?.name)
                } else {
                    // Out of range: types 1 and 2 allow an exceptional punch (status 4 or 5), type
                    // 3 disables the button.
                    when (clockInConfig!!.outRangeType) {
                        1, 2 -> {
                            if (clockInConfig!!.modeConfig.location.size > 0) {
                                // With locations configured, an out-of-range punch needs an
                                // enabled provider and a real address; an empty address or the
                                // failure marker disables the button.
                                if (hasGps && currentAddress.isNotEmpty() && currentAddress != "定位失败") {
                                    if (clockInConfig!!.outRangeType == 1) {
                                        clockInType = 4
                                        clockInTitleText = getString(R.string.do_clock_in_err)
                                    }
                                    if (clockInConfig!!.outRangeType == 2) {
                                        clockInType = 5
                                        clockInTitleText = getString(R.string.do_clock_in_out_range)
                                    }
                                    binding.btClockIn.isEnabled = true
                                    clockData.location = "$longitude,$latitude"
                                    binding.tvStateDesc.setCompoundDrawablesWithIntrinsicBounds(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.mipmap.icon_location_orange
                                        ), null, null, null
                                    )
                                    binding.tvStateDesc.text = currentAddress;
                                    clockData.locationName = currentAddress;
                                } else {
                                    binding.btClockIn.isEnabled = false
                                    clockInTitleText = getString(R.string.clock_in_unusable)
                                    binding.tvStateDesc.text = "定位失败"
                                }
                            } else if (clockInConfig!!.modeConfig!!.wifi.size == 0) {
                                binding.btClockIn.isEnabled = true
                                clockInType = 1;
                                clockInTitleText = if (isWork) getString(R.string.do_clock_in_work)
                                else getString(R.string.do_clock_in_leave)
                                binding.tvStateDesc.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.mipmap.icon_location_orange
                                    ), null, null, null
                                )
                                clockData.locationName = currentAddress
                                binding.tvStateDesc.text = currentAddress
                            } else {
                                if (clockInConfig!!.outRangeType == 1) {
                                    clockInType = 4
                                    clockInTitleText = getString(R.string.do_clock_in_err)
                                }
                                if (clockInConfig!!.outRangeType == 2) {
                                    clockInType = 5
                                    clockInTitleText = getString(R.string.do_clock_in_out_range)
                                }
                                binding.btClockIn.isEnabled = true
                                binding.tvStateDesc.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.mipmap.icon_error_orange
                                    ), null, null, null
                                )
                                binding.tvStateDesc.text = getString(R.string.clock_in_out_range)
                                clockData.locationName = " "
                            }
                        }
                        // Type 3 forbids out-of-range punches, so the button is disabled with the
                        // out-of-range text.
                        3 -> {
                            binding.btClockIn.isEnabled = false
                            clockInTitleText = getString(R.string.clock_in_unusable)
                            binding.tvStateDesc.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.mipmap.icon_error_orange
                                ), null, null, null
                            )
                            binding.tvStateDesc.text = getString(R.string.clock_in_out_range)
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示wifi提醒popupWindow
     */
    fun showWifiPop(isShow: Boolean) {
        // The popup is created once and reused. It is shown just above the bottom of the root
        // view, 120dp up, and tapping it opens the system WiFi settings.
        if (isShow) {
            if (wifiPop == null) {
                wifiPop = TipsPopuWindow(context, null, R.style.Picture_Theme_Translucent)
            }
            val panelHeight = ScreenUtil.dip2px(context, 120f)
            wifiPop!!.setTipsTitle(getString(R.string.tips_wifi_close_title))
            wifiPop!!.setTipsContent(getString(R.string.tips_wifi_close_content))
            wifiPop!!.showAsDropDown(binding.root, 0, -panelHeight)
            wifiPop!!.setBackgroundDrawable(ColorDrawable(0x00000000))
            wifiPop!!.setOnContentClickListener {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                activity?.startActivity(intent)
            }
        } else {
            // Dismisses only a popup that exists and is showing, so hiding before the first show
            // does nothing.
            if (wifiPop != null && wifiPop!!.isShowing) {
                wifiPop!!.dismiss()
            }
        }

    }

    /**
     * 显示定位提醒popupWindow
     */
    fun showLocationPop(isShow: Boolean) {
        // Same behaviour as the WiFi tip, but tapping opens the system location settings.
        if (isShow) {
            if (locationPop == null) {
                locationPop = TipsPopuWindow(context, null, R.style.Picture_Theme_Translucent)
            }
            val panelHeight = ScreenUtil.dip2px(context, 120f)
            locationPop!!.setTipsTitle(getString(R.string.tips_location_close_title))
            locationPop!!.setTipsContent(getString(R.string.tips_location_close_content))
            locationPop!!.showAsDropDown(binding.root, 0, -panelHeight)
            locationPop!!.setBackgroundDrawable(ColorDrawable(0x00000000))
            locationPop!!.setOnContentClickListener {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity?.startActivity(intent)
            }
        } else {
            if (locationPop != null && locationPop!!.isShowing) {
                locationPop!!.dismiss()
            }
        }

    }

    /**
     * Reverse-geocodes a Location with Geocoder on a GlobalScope coroutine, asking for at most one
     * result, and stores its first address line.
     */
    fun getLocationAddress(context: Context, location: Location) {
        GlobalScope.launch() {
            try {
                // 初始化Geocoder
                val geocoder = Geocoder(context, Locale.CHINA)
                val addressLists = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )
                // 根据经纬度获取地理位置信息，有可能获取不到
                for (addressList in addressLists) {
                    Log.d("test","记录位置-获取到详细位置信息 详细数据  国家==="+addressList.getAddressLine(0)+"  数据==="+addressList)
                    // If several results came back, the last one's line would be kept.
                    currentAddress = addressList.getAddressLine(0);
                }
                // A refresh runs on the main thread only when an address was found; no result or
                // any exception stores the failure marker instead.
                if (addressLists.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        refreshClockState()
                    }
                } else {
                    currentAddress = "定位失败"
                }
            } catch (e: Exception) {
                currentAddress = "定位失败"
            }
        }
    }

    /**
     * Tells the base fragment which view model class to create for this screen.
     */
    override fun getViewModel(): Class<ClockInViewModel> {
        return ClockInViewModel::class.java
    }


}
