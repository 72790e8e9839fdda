package com.sollelia.textStickers;

/**
 * The view that holds text stickers. The editor only declares a field of this type.
 */
public class StickerView {
}
