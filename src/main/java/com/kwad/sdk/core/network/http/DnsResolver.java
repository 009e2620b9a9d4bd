/*
 * Resolves host names for the OkHttp client by asking HttpDnsIpSelector first and falling back to
 * the platform resolver. When the selector returns an IP string, it is turned into addresses with
 * InetAddress.getAllByName. When the selector returns null or empty, or no addresses result, the
 * lookup goes to Dns.SYSTEM.
 */
package com.kwad.sdk.core.network.http;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.text.TextUtils;

import com.OOo.OO.oooO.o;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.ip.direct.HttpDnsIpSelector;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class DnsResolver implements Dns {
   /**
    * Set once in the static block; every fallback path in lookup delegates to it.
    */
   private static final Dns SYSTEM;

   @Override
   public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
      String ip = HttpDnsIpSelector.resolveIp(hostname);
      if (TextUtils.isEmpty(ip)) {
         Logger.d(o.oooOOOo0(new byte[]{}, 246), (new StringBuilder(oooOOOo0.oooOOOo0(new byte[]{}, 238))).append(Dns.SYSTEM.lookup(hostname)).toString());
         return SYSTEM.lookup(hostname);
      } else {
         // getAllByName throws UnknownHostException when the selected string cannot be resolved,
         // and that exception reaches the caller instead of triggering the fallback.
         List addresses = Arrays.asList(InetAddress.getAllByName(ip));
         if (addresses != null && !addresses.isEmpty()) {
            StringBuilder message = new StringBuilder(o.oooOOOo0(new byte[]{}, 69));
            message.append(addresses);
            Logger.d(oooOOOo0.oooOOOo0(new byte[]{}, 233), message.toString());
            return addresses;
         } else {
            return SYSTEM.lookup(hostname);
         }
      }
   }

   static {
      SYSTEM = Dns.SYSTEM;
   }

}
