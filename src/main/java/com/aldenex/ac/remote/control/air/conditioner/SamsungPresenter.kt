package com.aldenex.ac.remote.control.air.conditioner

/**
 * The Samsung page's state: the remote, the panel (temp, mode, windLevel) and the codes that
 * PresenterCallback fills from the remote's file. powerOn is true while the AC is switched on.
 */
class SamsungPresenter : BasePresenter() {
    var model: RemoteModel? = null
    var name: String = ""
    var brand: String = ""
    var path: String? = null
    var codeText: String = ""
    var codeIndex = 0
    var powerOn = false
    var windLevel = 1
    var temp = 26
    var mode = "C"
    var powerCode = ""
    var upCode = ""
    var downCode = ""
    var modeCode = ""
    var timerOnCode = ""
    var timerOffCode = ""
    var auxCode = ""
    var windCode = ""
    var minTemp = 18
    var maxTemp = 30
    var windType = 1
    var modeCodes: HashMap<String, String> = HashMap()
    var btnList: ArrayList<String> = ArrayList()
    var nameList: ArrayList<String> = ArrayList()
    var codeList: ArrayList<String> = ArrayList()
}
