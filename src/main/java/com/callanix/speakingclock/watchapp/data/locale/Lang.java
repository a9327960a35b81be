/*
 * Jackson-bound record of one language's clock phrases: a language code, two message strings,
 * am/pm labels, and lists of hour and minute words. Each property has a plain getter and setter
 * tied to its JSON key.
 */
package com.callanix.speakingclock.watchapp.data.locale;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The order lists five of the seven properties, so Jackson writes am and pm after these. NON_NULL
 * leaves out any field that is still null.
 */
@JsonPropertyOrder({"lang", "firstMessage", "secondMessage", "hours", "minutes"})
@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
public class Lang {
    @JsonProperty("am")
    private String am;
    @JsonProperty("firstMessage")
    private String firstMessage;
    // hours and minutes default to null, so a document missing either key leaves it null rather
    // than empty. Callers must check for null before indexing.
    @JsonProperty("hours")
    private List<String> hours = null;
    @JsonProperty("lang")
    private String lang;
    @JsonProperty("minutes")
    private List<String> minutes = null;
    @JsonProperty("pm")
    private String pm;
    @JsonProperty("secondMessage")
    private String secondMessage;

    @JsonProperty("am")
    public String getAm() {
        return this.am;
    }

    @JsonProperty("firstMessage")
    public String getFirstMessage() {
        return this.firstMessage;
    }

    // The stored list itself is returned with no copy, so changes the caller makes to it change
    // this object's state.
    @JsonProperty("hours")
    public List<String> getHours() {
        return this.hours;
    }

    @JsonProperty("lang")
    public String getLang() {
        return this.lang;
    }

    @JsonProperty("minutes")
    public List<String> getMinutes() {
        return this.minutes;
    }

    @JsonProperty("pm")
    public String getPm() {
        return this.pm;
    }

    @JsonProperty("secondMessage")
    public String getSecondMessage() {
        return this.secondMessage;
    }

    @JsonProperty("am")
    public void setAm(String str) {
        this.am = str;
    }

    @JsonProperty("firstMessage")
    public void setFirstMessage(String str) {
        this.firstMessage = str;
    }

    @JsonProperty("hours")
    public void setHours(List<String> list) {
        this.hours = list;
    }

    @JsonProperty("lang")
    public void setLang(String str) {
        this.lang = str;
    }

    @JsonProperty("minutes")
    public void setMinutes(List<String> list) {
        this.minutes = list;
    }

    @JsonProperty("pm")
    public void setPm(String str) {
        this.pm = str;
    }

    @JsonProperty("secondMessage")
    public void setSecondMessage(String str) {
        this.secondMessage = str;
    }
}
