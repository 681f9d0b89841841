package ru.ralvodex.rulearn

/**
 * Information about the client device:
 * app version, os name, os version, device model name
 *
 **/
data class DeviceInfo(
        val os: String // name of os
        , val osVersion: String // version of device os
        , val appVersion: String // client application version
        , val deviceModel: String // client device model
)
