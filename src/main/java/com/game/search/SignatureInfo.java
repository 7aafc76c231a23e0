/*
 * A static holder for the certificate string; nothing here assigns it.
 */
package com.game.search;

abstract class SignatureInfo {
    /**
     * The signing certificate, hex encoded.
     */
    static String certificate;
}
