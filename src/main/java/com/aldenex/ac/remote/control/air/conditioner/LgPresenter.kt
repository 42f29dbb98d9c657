package com.aldenex.ac.remote.control.air.conditioner

/**
 * The LG page's state: the remote, the panel (temperature, mode, windSpeed) and the codes that
 * PresenterCallback fills from the remote's file. powerOn is true while the AC is switched on.
 */
class LgPresenter : BasePresenter() {
    var keyCode: KeyCode? = null
    var remoteName: String = ""
    var brand: String = ""
    var path: String? = null
    var codeText = ""
    var codeIndex = 0
    var powerOn = false
    var windSpeed = 1
    var temperature = 26
    var mode = "C"
    var powerCode = ""
    var tempUpCode = ""
    var tempDownCode = ""
    var windCode = ""
    var swingCode = ""
    var directionCode = ""
    var modeCode = ""
    var minTemperature = 18
    var maxTemperature = 30
    var windType = 1
    var codeMap: HashMap<String, String> = HashMap()
    var keyList: ArrayList<String> = ArrayList()
    var buttonList: ArrayList<String> = ArrayList()
}
