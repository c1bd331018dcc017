package com.elletra.app.feature.map

/**
 * Callbacks of the bottom sheet that hosts a fragment (BottomSheetContainer): expanding the sheet and setting its peek
 * height.
 */
interface MapCallbacks {
    fun expandSheet()
    fun setPeekHeight(peekHeight: Int)
}
