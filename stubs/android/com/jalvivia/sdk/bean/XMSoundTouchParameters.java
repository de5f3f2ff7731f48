/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

public class XMSoundTouchParameters {
    private float rate;
    private float tempo;
    private float pitch;
    private float pitchOctaves;
    private float tempoChange;
    private float rateChange;
    private int pitchSemiTones;

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getTempo() {
        return tempo;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getPitchOctaves() {
        return pitchOctaves;
    }

    public void setPitchOctaves(float pitchOctaves) {
        this.pitchOctaves = pitchOctaves;
    }

    public float getTempoChange() {
        return tempoChange;
    }

    public void setTempoChange(float tempoChange) {
        this.tempoChange = tempoChange;
    }

    public float getRateChange() {
        return rateChange;
    }

    public void setRateChange(float rateChange) {
        this.rateChange = rateChange;
    }

    public int getPitchSemiTones() {
        return pitchSemiTones;
    }

    public void setPitchSemiTones(int pitchSemiTones) {
        this.pitchSemiTones = pitchSemiTones;
    }
}
