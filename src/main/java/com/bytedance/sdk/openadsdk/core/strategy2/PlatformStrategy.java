/*
 * Maps the app's network name to one of five PlatformType constants, falling back to OTHER for any
 * name that doesn't match. Whether the strategy is enabled comes from the AdSdkManager singleton,
 * and whether it is supported comes from BaseStrategy. getPlatformType runs the mapping again on
 * every call, so nothing is cached.
 */
package com.bytedance.sdk.openadsdk.core.strategy2;

import encoded.strings.runtime.decode.impl.StringDecoder;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfo;
import com.bytedance.sdk.openadsdk.device.BaseStrategy;
import com.bytedance.sdk.openadsdk.device.PlatformType;
import com.encoded.text.decode.TextDecoder;

public class PlatformStrategy extends BaseStrategy {
	// Compiled string switch: picks a case by hash code, then confirms it with equals
	private PlatformType resolveType() {
		// A null network name makes the hashCode call below throw NullPointerException, and that
		// exception propagates out of getPlatformType.
		String networkName = AppInfo.getNetworkName();
		int hashCode = networkName.hashCode();
		int index;
		if(hashCode != 1653) {
			if(hashCode != 1684) {
				if(hashCode != 1715) {
					if(hashCode != 1746) {
						if(hashCode == 3649301 && networkName.equals(TextDecoder.decode(new byte[]{},246))) {
							index = 4;
						}
						else {
							index = -1;
						}
					}
					else if(networkName.equals(TextDecoder.decode(new byte[]{},145))) {
						index = 3;
					}
					else {
						index = -1;
					}
				}
				else if(networkName.equals(TextDecoder.decode(new byte[]{},8))) {
					index = 2;
				}
				else {
					index = -1;
				}
			}
			else if(networkName.equals(StringDecoder.decode(new byte[]{},73))) {
				index = 1;
			}
			else {
				index = -1;
			}
		}
		else if(networkName.equals(StringDecoder.decode(new byte[]{},241))) {
			index = 0;
		}
		else {
			index = -1;
		}
		// A confirmed match leaves index at 0 to 4, and anything else leaves it at -1. For
		// example, a name whose hash is 1684 but fails the equals check gets -1, which maps to
		// OTHER.
		if(index != 0) {
			if(index != 1) {
				if(index != 2) {
					if(index != 3) {
						if(index != 4) {
							return PlatformType.OTHER;
						}
						return PlatformType.FIFTH;
					}
					return PlatformType.FOURTH;
				}
				return PlatformType.THIRD;
			}
			return PlatformType.SECOND;
		}
		return PlatformType.FIRST;
	}
	
	@Override
	public boolean isSupported() {
		return super.isSupported();
	}

	@Override
	public PlatformType getPlatformType() {
		// The network name is re-read each time, so a change in AppInfo shows up on the next call.
		return this.resolveType();
	}

	@Override
	public boolean isEnabled() {
		return AdSdkManager.getInstance().isEnabled();
	}
}
