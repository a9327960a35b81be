package m5

/** The language-row model, under the name AdConfig and LanguageSelectFragment use. */
typealias AdListener = app.model.AdListener
