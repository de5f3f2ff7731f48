package com.xm.sdk.interfaces.av;

import com.xm.sdk.bean.BaseListener;

import org.json.JSONObject;

/**
 * monitor module
 * 
 **/
public abstract class StreamListener extends BaseListener {

    /**
     * Synchronize device information
     *
     * @param data data
     */
    public void onSyncDeviceInfoProcResult(JSONObject data) {
    }

    /**
     * obtain device information
     * 
     * @param data data
     */
    public void onGetDeviceInformationProcResult(JSONObject data) {
    }

    /**
     * Set the device resolution
     * 
     * @param data data
     */
    public void onSetResolutionProcResult(JSONObject data) {
    }

    /**
     * Set the code rate of the device
     * 
     * @param data data
     */
    public void onSetBitRateProcResult(JSONObject data) {
    }

    /**
     * Set the alarm time
     * 
     * @param data data
     */
    public void onSetAlarmTimeProcResult(JSONObject data) {
    }

    /**
     * obtain alarm Time
     * 
     * @param data data
     */
    public void onGetAlarmTimeProcResult(JSONObject data) {
    }

    /**
     * Set alarm voice status
     * 
     * @param data data
     */
    public void onSetAlarmSoundStatusProcResult(JSONObject data) {
    }

    /**
     * obtain alarm sound status
     * 
     * @param data data
     */
    public void onGetAlarmSoundStatusProcResult(JSONObject data) {
    }

    /**
     * obtain SD card information
     * 
     * @param data data
     */
    public void onGetSDCardInformationProcResult(JSONObject data) {
    }

    /**
     * obtain the mobility detection status
     * 
     * @param data data
     */
    public void onGetMotionDetectStatusProcResult(JSONObject data) {
    }

    /**
     * Start fetching the recording thumbnail
     *
     * @param data data
     */
    public void onStartFetchRecThumbProcResult(JSONObject data) {
    }

    /**
     * Stop getting recording thumbnail
     *
     * @param data data
     */
    public void onStopFetchRecThumbProcResult(JSONObject data) {
    }

    /**
     * Search recording file list
     *
     * @param data data
     */
    public void onSearchRecordFileListProcResult(JSONObject data) {
    }

    /**
     * Search for a list of recording dates
     *
     * @param data data
     */
    public void onSearchRecordDateListProcResult(JSONObject data) {
    }

    /**
     * Control the time offset of the recording file playback
     *
     * @param data data
     */
    public void onPlayRecOffsetCtrlProcResult(JSONObject data) {
    }

    /**
     * Device playback of recorded video
     *
     * @param data data
     */
    public void onPlayDeviceRecordVideoProcResult(JSONObject data) {
    }

    /**
     * SD card format
     * 
     * @param data data
     */
    public void onFormatSDCardProcResult(JSONObject data) {
    }

    /**
     * Set the recycle flag of the SD card
     *
     * @param data data
     */
    public void onSetSDCardRecycleFlagProcResult(JSONObject data) {
    }

    /**
     * Get the round robin flag of the SD card
     *
     * @param data data
     */
    public void onGetSDCardRecycleFlagProcResult(JSONObject data) {
    }

    /**
     * Recording playback view control
     *
     * @param data data
     */
    public void onPlayRecViewCtrlProcResult(JSONObject data) {
    }

    /**
     * Debug mode
     *
     * @param data data
     */
    public void onDebugModeProcResult(JSONObject data) {
    }

    /**
     * restart device
     *
     * @param data data
     */
    public void onRebootDeviceProcResult(JSONObject data) {
    }

    /**
     * Factory reset
     *
     * @param data data
     */
    public void onFactoryDeviceProcResult(JSONObject data) {
    }

    /**
     * Upload device log
     *
     * @param data data
     */
    public void onUploadDeviceLogProcResult(JSONObject data) {
    }

    /**
     * Software upgrade status
     *
     * @param data data
     */
    public void onGetUpdateStatusProcResult(JSONObject data) {
    }

    /**
     * Send custom parameters
     *
     * @param data data
     */
    public void onSendCustomParameterResult(JSONObject data) {
    }

    /**
     *  Reset device parameters according to channel
     * 
     * @param data data
     */
    public void onResetCameraParamWithChannelProcResult(JSONObject data) {
    }

    /**
     *  Delete the old file of SD card
     * 
     * @param data data
     */
    public void onDeleteRecFileOfStorageProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set the time length of the recording file
     *
     * @param data data
     */
    public void onSetRecFileTimeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get the time frequency of the recording file
     *
     * @param data data
     */
    public void onGetRecFileTimeProcResult(JSONObject data) {
    }

    /**
     * Get the DSP status
     *
     * @param data data
     */
    public void onGetDSPStatusProResult(JSONObject data) {
    }

    /**
     * tinkle module Manually take a snapshot of the device
     *
     * @param data data
     */
    public void onManualSnapshotProcResult(JSONObject data) {
    }

    /**
     * tinkle module MQTT control
     *
     * @param data data
     */
    public void onMqttCtrlProResult(JSONObject data) {
    }

    /**
     * tinkle module Close camera microphone
     *
     * @param data data
     */
    public void onCloseCameraMicProcResult(JSONObject data) {
    }

    /**
     * tinkle module Open camera microphone
     *
     * @param data data
     */
    public void onOpenCameraMicProcResult(JSONObject data) {
    }

    /**
     * tinkle module Close camera audio
     *
     * @param data data
     */
    public void onCloseCameraSpeakerProcResult(JSONObject data) {
    }

    /**
     * tinkle module Open camera audio
     *
     * @param data data
     */
    public void onOpenCameraSpeakerProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set background mode
     *
     * @param data data
     */
    public void onSetCameraBackgroundModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set camera switch
     *
     * @param data data
     */
    public void onSetCameraSwitchProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera information
     *
     * @param data data
     */
    public void onGetCameraInfoProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera night vision parameters
     *
     * @param data data
     */
    public void onGetIRModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set camera night vision parameters
     *
     * @param data data
     */
    public void onSetIRModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Obtain automatic recording time period switching information
     *
     * @param data data
     */
    public void onGetPlanAlarmSwitchProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set up automatic recording period switch information
     *
     * @param data data
     */
    public void onSetPlanAlarmSwitchProcResult(JSONObject data) {
    }

    /**
     * tinkle module Modify camera password
     *
     * @param data data
     */
    public void onChangeDevicePasswordProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera image resolution
     *
     * @param data data
     */
    public void onGetCameraClarityProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set up camera lens flip mode
     *
     * @param data data
     */
    public void onSetMirrorModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera lens flip mode
     *
     * @param data data
     */
    public void onGetMirrorModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set camera frame rate
     *
     * @param data data
     */
    public void onSetVideoFrameRateProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera frame rate
     *
     * @param data data
     */
    public void onGetVideoFrameRateProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get the all-time recording parameters
     *
     * @param data data
     */
    public void onGetAllTimeRecordParamProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set up camera working modes
     *
     * @param data data
     */
    public void onSetCameraWorkModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera image quality settings
     *
     * @param data data
     */
    public void onGetVideoSCATTRProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set camera image quality settings
     *
     * @param data data
     */
    public void onSetVideoSCATTRProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get corridor light switch
     *
     * @param data data
     */
    public void onGetCorridorLightsSwitchProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set corridor light mode
     *
     * @param data data
     */
    public void onSetCorridorLightsModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get corridor light mode
     *
     * @param data data
     */
    public void onGetCorridorLightsModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set corridor light switch
     *
     * @param data data
     */
    public void onSetCorridorLightsSwitchProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera signal status
     *
     * @param data data
     */
    public void onGetCameraSignalProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera battery status
     *
     * @param data data
     */
    public void onGetCameraBatteryProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera sound
     *
     * @param data data
     */
    public void onGetCameraToneProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set camera sound
     *
     * @param data data
     */
    public void onSetCameraToneProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera volume
     *
     * @param data data
     */
    public void onGetCameraVolumeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Setting up camera volume
     *
     * @param data data
     */
    public void onSetCameraVolumeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set camera alarm volume
     *
     * @param data data
     */
    public void onSetCameraAlarmVolumeProcResult(JSONObject data) {
    }

    /**
     * Set camera screen brightness
     *
     * @param data data
     */
    public void onSetCameraScreenBrightnessProcResult(JSONObject data) {
    }

    /**
     * tinkle module Get camera auto answer setting
     *
     * @param data data
     */
    public void onGetCameraAutoAnswerProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set camera auto answer
     *
     * @param data data
     */
    public void onSetCameraAutoAnswerProcResult(JSONObject data) {
    }

    /**
     * Get camera tamper alarm
     *
     * @param data data
     */
    public void onGetCameraTamperAlarmProcResult(JSONObject data) {
    }

    /**
     * Set camera tamper alarm
     *
     * @param data data
     */
    public void onSetCameraTamperAlarmProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set bell volume
     *
     * @param data data
     */
    public void onSetTinkleVolumeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set Bell Mode
     *
     * @param data data
     */
    public void onConfigTinkleModeProcResult(JSONObject data) {
    }

    /**
     * tinkle module Configuring the bell melody
     *
     * @param data data
     */
    public void onConfigTinkleMusicProcResult(JSONObject data) {
    }

    /**
     * tinkle module Set Bell Check Firmware Update Notification
     *
     * @param data data
     */
    public void onNotifyTinkleCheckVersionProcResult(JSONObject data) {
    }

    /**
     * tinkle module Notify gateway of new version
     *
     * @param data data
     */
    public void onNotifyGateWayNewVersionProcResult(JSONObject data) {
    }

    /**
     * tinkle module Synchronize ring
     *
     * @param data data
     */
    public void onNotifyTinkleSyncRingProcResult(JSONObject data) {
    }

    /**
     * Play quick reply
     *
     * @param data data
     */
    public void onPlayQuickReplyProcResult(JSONObject data) {
    }

    /**
     * Set video quality
     *
     * @param data data
     */
    public void onSetVideoQualityProcResult(JSONObject data) {
    }

    /**
     * SD card Read/write mode
     *
     * @param data data
     */
    public void onOptionSDCardProcResult(JSONObject data) {
    }

    /**
     * Lock camera
     *
     * @param data data
     */
    public void onLockCameraProcResult(JSONObject data) {
    }

    /**
     * obtain camera lock status
     *
     * @param data data
     */
    public void onGetCameraLockStatusProcResult(JSONObject data) {
    }

    /**
     * Clean tinkle
     *
     * @param data data
     */
    public void onCleanTinkleProcResult(JSONObject data) {
    }

    /**
     * Get recording mode
     *
     * @param data data
     */
    public void onGetRecModeProcResult(JSONObject data) {
    }

    /**
     * Set recording mode
     *
     * @param data data
     */
    public void onSetRecModeProcResult(JSONObject data) {
    }

    /**
     * manual recording
     *
     * @param data data
     */
    public void onManualRecordVideoProcResult(JSONObject data) {
    }

    /**
     * Get mobility detection parameters
     *
     * @param data data
     */
    public void onGetMotionDetectParamProcResult(JSONObject data) {
    }

    /**
     * Set mobility detection parameters
     *
     * @param data data
     */
    public void onSetMotionDetectParamProcResult(JSONObject data) {
    }

    /**
     * Get up status of the camera
     *
     * @param data data
     */
    public void onGetCameraStatusListProcResult(JSONObject data) {
    }

    /**
     * Bind devices
     *
     * @param data data
     */
    public void onAddCameraProcResult(JSONObject data) {
    }

    /**
     * Clear camera match information
     *
     * @param data data
     */
    public void onClearCameraMatchInfoProcResult(JSONObject data) {
    }

    /**
     * Configure device WIFI
     *
     * @param data data
     */
    public void onConfigWIFIProcResult(JSONObject data) {
    }

    /**
     * Get device time
     *
     * @param data data
     */
    public void onGetDeviceTimeProcResult(JSONObject data) {
    }

    /**
     * Control device panning
     *
     * @param data data
     */
    public void onCtrlMotorPTZProcResult(JSONObject data) {
    }

    /**
     * Alarm sensitivity setting
     *
     * @param data data
     */
    public void onSetMotionDetectionLevelProcResult(JSONObject data) {
    }

    /**
     * Get alarm sensitivity
     *
     * @param data data
     */
    public void onGetMotionDetectionLevelProcResult(JSONObject data) {
    }

    /**
     * Get PIR sensitivity
     *
     * @param data data
     */
    public void onGetPIRSensitivityProcResult(JSONObject data) {
    }

    /**
     * Set PIR sensitivity
     *
     * @param data data
     */
    public void onSetPIRSensitivityProcResult(JSONObject data) {
    }

    /**
     * Set PIR switch
     *
     * @param data data
     */
    public void onSetPIRSwitchProcResult(JSONObject data) {
    }

    /**
     * Get PIR switch
     *
     * @param data data
     */
    public void onGetPIRSwitchProcResult(JSONObject data) {
    }

    /**
     * Set light switch
     *
     * @param data data
     */
    public void onSetLightSwitchProcResult(JSONObject data) {
    }

    /**
     * Get light switch
     *
     * @param data data
     */
    public void onGetLightSwitchProcResult(JSONObject data) {
    }

    /**
     * Gateway registration
     *
     * @param data data
     */
    public void onGatewayRegisterProcResult(JSONObject data) {
    }

    /**
     * Get the volume of the device
     *
     * @param data data
     */
    public void onGetDeviceAudioVolProcResult(JSONObject data) {
    }

    /**
     * Set device tone
     *
     * @param data data
     */
    public void onSetBaseStationToneProcResult(JSONObject data) {
    }

    /**
     * Get device tone
     *
     * @param data data
     */
    public void onGetBaseStationToneProcResult(JSONObject data) {
    }

    /**
     * Get device recording status
     *
     * @param data data
     */
    public void onGetAudioRecCalFlagProcResult(JSONObject data) {
    }

    /**
     * Set the talker recording status of the device
     *
     * @param data data
     */
    public void onSetAudioRecCalFlagProcResult(JSONObject data) {
    }

    /**
     * Get device arming information
     *
     * @param data data
     */
    public void onGetArmingInfoProcResult(JSONObject data) {
    }

    /**
     * Set device arming information
     *
     * @param data data
     */
    public void onSetArmingInfoProcResult(JSONObject data) {
    }

    /**
     * Get device current session count
     *
     *
     * @param data data
     */
    public void onGetDeviceConnectedSessionNumProcResult(JSONObject data) {

    }

    /**
     * Set WIFI hotspot switch
     *
     * @param data data
     */
    public void onSetWiFiConnectStatusProcResult(JSONObject data) {
    }

    /**
     * Get WIFI Information (list of detectableWIFI nearby
     *
     * @param data data
     */
    public void onGetWiFiListInfoProcResult(JSONObject data) {
    }

    /**
     * Get device disarm status
     *
     * @param data data
     */
    public void onGetArmStatusProcResult(JSONObject data) {
    }

    /**
     * Set device sound mode
     *
     * @param data data
     */
    public void onSetDeviceSceneModeProcResult(JSONObject data) {
    }

    /**
     * Set device voice volume
     *
     * @param data data
     */
    public void onSetDeviceAudioVolProcResult(JSONObject data) {
    }

    /**
     * Set device microphone volume
     *
     * @param data data
     */
    public void onSetDeviceMicVolProcResult(JSONObject data) {
    }

    /**
     * Gravity Sensor
     *
     * @param data data
     */
    public void onSetGravitySensorResult(JSONObject data) {
    }

    /**
     * Magnet Sensor
     *
     * @param data data
     */
    public void onSetMagnetSensorResult(JSONObject data) {
    }

    /**
     * Set power frequency
     *
     * @param data data
     */
    public void onSetPowerFreqResult(JSONObject data) {
    }

    /**
     * WideDynaRange
     *
     * @param data data
     */
    public void onSetWideDynaRangeResult(JSONObject data) {
    }

    /**
     * QuickVoice to chip
     *
     * @param data data
     */
    public void onSyncQuickVoiceResult(JSONObject data) {
    }

    /**
     * SetChargeMode
     *
     * @param data data
     */
    public void onSetChargeModeResult(JSONObject data) {
    }

    /**
     * Get device synchronization time
     *
     * @param data data
     */
    public void onSyncDevicetimeProcResult(JSONObject data) {
    }

    /**
     * Set up quick reply list
     *
     * @param data data
     */
    public void onUpdateQuickReplyListProcResult(JSONObject data) {
    }

    /**
     * Set the recording file length by time
     *
     * @param data data
     */
    public void onSetRecFileLengthByTimeProcResult(JSONObject data) {
    }

    /**
     * Set the sensitivity of forward radar
     *
     * @param data data
     */
    public void onSetRadarSensitivityProResult(JSONObject data) {
    }

    /**
     * SetTone AudioLibs Language
     *
     * @param data data
     */
    public void onSetToneLanguageProcResult(JSONObject data) {
    }

    /**
     * Set voice code
     *
     * @param data data
     */
    public void onSetVoiceCodeProcResult(JSONObject data) {
    }

    /**
     * Set spotlight
     *
     * @param data data
     */
    public void onSetSpotlightProcResult(JSONObject data) {
    }

    /**
     * Set OSD display switch
     *
     * @param data data
     */
    public void onSetOSDDisplayProcResult(JSONObject data) {
    }

    /**
     * Get OSD display switch
     *
     * @param data data
     */
    public void onGetOSDDisplayProcResult(JSONObject data) {
    }

    /**
     * Get camera video mode
     *
     * @param data data
     */
    public void onGetCameraVideoMode(JSONObject data) {
    }

    /**
     * Set camera video mode
     *
     * @param data data
     */
    public void onSetCameraVideoMode(JSONObject data) {
    }

    /**
     * Set button light state of device
     *
     * @param data data
     */
    public void onSetPresButtonLedProcResult(JSONObject data) {
    }

    /**
     * Get button light status of device
     *
     * @param data data
     */
    public void onGetPresButtonLedProcResult(JSONObject data) {
    }

    /**
     * Get USB status of camera
     *
     * @param data data
     */
    public void onGetCameraUSBStatusProcResult(JSONObject data) {

    }

    /**
     * onxMP2P_CMD_SET_PLANRECORDINFO
     *
     * @param data data
     */
    public void onxMP2P_CMD_SET_PLANRECORDINFO(JSONObject data) {

    }

    /**
     *onxMP2P_CMD_GET_PLANRECORDINFO
     *
     * @param data data
     */
    public void onxMP2P_CMD_GET_PLANRECORDINFO(JSONObject data) {

    }

    /**
     * Get the configured recording file length
     *
     * @param data data
     */
    public void onGetRecordFileCfgLenProcResult(JSONObject data) {

    }

    /**
     * onxMP2P_CMD_SET_VIDEOAREAPTZ
     *
     * @param data data
     */
    public void onxMP2P_CMD_SET_VIDEOAREAPTZ(JSONObject data) {

    }

    /**
     * onxMP2P_CMD_GET_VIDEOAREAPTZ
     *
     * @param data data
     */
    public void onxMP2P_CMD_GET_VIDEOAREAPTZ(JSONObject data) {

    }


}
