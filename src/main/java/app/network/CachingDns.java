/*
 * Resolves host names for OkHttp and remembers the first address seen for each host; later lookups
 * of that host return just that one address without asking the system resolver again, while the
 * first lookup returns every address found.
 */
package app.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

/**
 * 带缓存的 DNS 解析，缓存每个主机解析到的第一个地址
 */
public final class CachingDns implements Dns {

    /**
     * 缓存 Map
     */
    public final HashMap<String, InetAddress> cache = new HashMap<>();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (this.cache.containsKey(hostname)) {
            InetAddress cached = this.cache.get(hostname);
            if (cached != null) {
                return Arrays.asList(new InetAddress[]{cached});
            }
        }

        try {
            InetAddress[] inetAddressArray = InetAddress.getAllByName(hostname);
            // If getAllByName returned null, the length read on the return line throws
            // NullPointerException, which the catch below turns into UnknownHostException; an
            // empty array instead throws NoSuchElementException, which is not converted.
            if (inetAddressArray != null) {
                if (inetAddressArray.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                InetAddress firstAddress = inetAddressArray[0];
                if (firstAddress != null) {
                    cache.put(hostname, firstAddress);
                }
            }
            return Arrays.asList(Arrays.copyOf(inetAddressArray, inetAddressArray.length));
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException(
                    Intrinsics.stringPlus("Broken system behaviour for dns lookup of ", hostname));
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
