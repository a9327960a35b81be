/*
 * Jackson root object that holds the list of per-language entries found under the JSON key "lang".
 * Null fields are left out when it is serialised.
 */
package com.callanix.speakingclock.watchapp.data.locale;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonPropertyOrder({"lang"})
@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
public class Example {
    // The default is null, so a document without "lang" leaves this null rather than an empty
    // list.
    @JsonProperty("lang")
    private List<Lang> lang = null;

    @JsonProperty("lang")
    public List<Lang> getLang() {
        return this.lang;
    }

    @JsonProperty("lang")
    public void setLang(List<Lang> list) {
        this.lang = list;
    }
}
