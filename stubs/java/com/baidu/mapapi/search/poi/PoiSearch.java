// Stand-in for Baidu search SDK's PoiSearch: searches the places of baidu_places.json (see
// core.Places). The keyword matches a place's name, address or tag; a nearby search keeps places
// within the radius, a city search those of the city ("合肥" and "合肥市" both match). Results come
// 10 to a page, on the main thread; a page past the end is empty, and RESULT_NOT_FOUND answers a
// search that finds nothing. destroy() drops the listener.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Both searches filter Places.all() into a list and pass it to answer, which cuts out one page and
 * posts the result. The listener is read when the post runs, so a destroy() before then drops the
 * answer.
 */
public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng center = option.location;
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (matches(p, option.keyword) && (center == null || option.radius <= 0
                    || Places.distance(center.latitude, center.longitude, p.lat, p.lng) <= option.radius)) {
                found.add(p);
            }
        }
        if (center != null && option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(Places.distance(center.latitude, center.longitude, a.lat, a.lng),
                            Places.distance(center.latitude, center.longitude, b.lat, b.lng));
                }
            });
        }
        return answer(found, option.pageNum);
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String city = cityName(option.city);
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (matches(p, option.keyword) && (city.isEmpty() || cityName(p.city).equals(city))) {
                found.add(p);
            }
        }
        return answer(found, option.pageNum);
    }

    private static String cityName(String city) {
        if (city == null) {
            return "";
        }
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static boolean matches(Places.Place p, String keyword) {
        return keyword == null || keyword.isEmpty()
                || p.name.contains(keyword) || p.address.contains(keyword) || p.tag.contains(keyword);
    }

    private boolean answer(List<Places.Place> found, int pageNum) {
        List<PoiInfo> page = new ArrayList<>();
        // Page 1 of 23 matches gives indexes 10 to 19, and page 2 gives 20 to 22. A negative page
        // starts below 0, so it gives an empty page.
        for (int i = pageNum * PAGE_CAPACITY; i >= 0 && i < found.size() && i < (pageNum + 1) * PAGE_CAPACITY; i++) {
            Places.Place p = found.get(i);
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.address = p.address;
            info.city = p.city;
            info.location = new LatLng(p.lat, p.lng);
            page.add(info);
        }
        final PoiResult result = new PoiResult(page);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
