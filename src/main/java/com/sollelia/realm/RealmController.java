package com.sollelia.realm;

import android.app.Activity;

import com.sollelia.mybean.BeanFavQuotes;

import io.realm.Realm;

import java.util.List;

/**
 * Access to the default Realm for the favourites. Realm.init(Context) must have been called before
 * with() is.
 */
public class RealmController {

    private final Realm realm;

    private RealmController(Activity activity) {
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Activity activity) {
        return new RealmController(activity);
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * All stored favourites, in the order they were first added.
     */
    public List<BeanFavQuotes> getFavQuotes() {
        return realm.where(BeanFavQuotes.class).findAll();
    }

    /**
     * Stores the favourite, replacing a stored one with the same id.
     */
    public void addFavQuote(BeanFavQuotes favQuote) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(favQuote);
        realm.commitTransaction();
    }
}
