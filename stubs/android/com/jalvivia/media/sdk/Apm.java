/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.media.sdk;

/**
 * Audio processing (echo cancelling, noise suppression, gain, voice detection) and SoundTouch voice
 * change. This stand-in passes samples through unchanged and treats every frame as voice.
 */
public class Apm {

    public enum VadLikelihood { VeryLowLikelihood, LowLikelihood, ModerateLikelihood, HighLikelihood }

    public enum AecSuppressionLevel { LowSuppression, ModerateSuppression, HighSuppression }

    public enum AecmRoutingMode { QuietEarpieceOrHeadset, Earpiece, LoudEarpiece, Speakerphone, LoudSpeakerphone }

    public enum NsLevel { Low, Moderate, High, VeryHigh }

    public enum AgcMode { AdaptiveAnalog, AdaptiveDigital, FixedDigital }

    private boolean init;
    private final java.util.ArrayDeque<short[]> samples = new java.util.ArrayDeque<>();

    public Apm(boolean aecExtendFilter, boolean speechIntelligibilityEnhance, boolean delayAgnostic,
               boolean beamforming, boolean nextGenerationAec, boolean experimentalNs,
               boolean experimentalAgc, boolean slow) throws Exception {
        init = true;
    }

    public boolean getInit() {
        return init;
    }

    public void close() {
        init = false;
    }

    public boolean VADHasVoice() {
        return true;
    }

    public void SetStreamDelay(int delayMs) {
    }

    public void ProcessCaptureStream(short[] data, int offset) {
    }

    public void ProcessRenderStream(short[] data, int offset) {
    }

    public void AECClockDriftCompensation(boolean enable) {
    }

    public void AECSetSuppressionLevel(AecSuppressionLevel level) {
    }

    public void AEC(boolean enable) {
    }

    public void HighPassFilter(boolean enable) {
    }

    public void AECMSetSuppressionLevel(AecmRoutingMode mode) {
    }

    public void AECM(boolean enable) {
    }

    public void NS(boolean enable) {
    }

    public void NSSetLevel(NsLevel level) {
    }

    public void AGCSetAnalogLevelLimits(int min, int max) {
    }

    public void AGCSetMode(AgcMode mode) {
    }

    public void AGCSetTargetLevelDbfs(int level) {
    }

    public void AGCSetcompressionGainDb(int gain) {
    }

    public void AGCEnableLimiter(boolean enable) {
    }

    public void AGC(boolean enable) {
    }

    public void VAD(boolean enable) {
    }

    public void VADSetLikeHood(VadLikelihood likelihood) {
    }

    public void setTempoChange(float newTempo) {
    }

    public void setChannels(int numChannels) {
    }

    public void setSampleRate(int sampleRate) {
    }

    public void setPitchSemiTones(int numSemiTones) {
    }

    public void setRateChange(float newRate) {
    }

    public void setRate(float newRate) {
    }

    public void setTempo(float newTempo) {
    }

    public void putSamples(short[] in, int len) {
        synchronized (samples) {
            samples.add(java.util.Arrays.copyOf(in, len));
        }
    }

    public short[] receiveSamples() {
        synchronized (samples) {
            short[] s = samples.poll();
            return s == null ? new short[0] : s;
        }
    }
}
