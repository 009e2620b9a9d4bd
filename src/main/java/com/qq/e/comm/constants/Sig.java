/*
 * Holds one non-final static string, decoded when the class loads.
 */
package com.qq.e.comm.constants;

import obfuscation.runtime.strings.codec.core.StringDecoder;

public class Sig {

    public static String ASSET_PLUGIN_SIG = StringDecoder.decode(new byte[]{}, 41);

}
