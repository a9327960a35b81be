package model

/** The language-row model, under the name app.speech uses. */
typealias SpotSettings = app.model.AdListener
