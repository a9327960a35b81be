package clock

/** The four drawables (hour, minute, second hand and dial parts) of one analog face. */
data class ClockPreviewSet(val drawable1Res: Int, val drawable2Res: Int, val drawable3Res: Int, val drawable4Res: Int)
