// Replacement for the fastscroll library's FastScroller (not served by any registry): only the section
// indexer that the app's adapters implement, which FastScrollView asks for the text of a dragged-to position.
package com.l4digital.fastscroll

object FastScroller {

    interface SectionIndexer {
        fun getSectionText(position: Int): CharSequence
    }
}
