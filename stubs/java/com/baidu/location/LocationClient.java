// Stand-in for Baidu location SDK's LocationClient: each start() delivers one fix, on the main
// thread, to the registered listeners (until stop()). The position comes from the system properties
// baidu.location.lat / baidu.location.lng (default 31.8650, 117.2870, Hefei); with the address
// option, province, city, district and street are those of the nearest entry of baidu_places.json
// within 50 km; farther from every entry (e.g. at sea) the fix comes without an address.
// A value that is not a number (e.g. "none") gives no fix: the listeners receive null.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String DEFAULT_LAT = "31.8650";
    static final String DEFAULT_LNG = "117.2870";
    static final double MAX_ADDRESS_DISTANCE = 50000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            started = false;
            BDLocation location = locate();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation locate() {
        double lat, lng;
        try {
            lat = Double.parseDouble(System.getProperty("baidu.location.lat", DEFAULT_LAT));
            lng = Double.parseDouble(System.getProperty("baidu.location.lng", DEFAULT_LNG));
        } catch (NumberFormatException e) {
            return null;
        }
        Places.Place p = option.isNeedAddress ? Places.nearest(lat, lng) : null;
        if (p == null || Places.distance(lat, lng, p.lat, p.lng) > MAX_ADDRESS_DISTANCE) {
            return new BDLocation(lat, lng, null, null, null, new Address("", ""));
        }
        // "长江中路329号" -> street "长江中路", number "329号"
        int i = 0;
        while (i < p.address.length() && !Character.isDigit(p.address.charAt(i))) {
            i++;
        }
        return new BDLocation(lat, lng, p.province, p.city, p.district,
                new Address(p.address.substring(0, i), p.address.substring(i)));
    }
}
