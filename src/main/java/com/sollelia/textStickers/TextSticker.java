package com.sollelia.textStickers;

/**
 * A text sticker on the card. The editor only declares a field of this type.
 */
public class TextSticker {
}
