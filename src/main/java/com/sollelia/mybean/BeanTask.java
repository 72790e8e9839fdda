/*
 * Persists one task in Realm: an int id as the primary key and an image string. The public
 * accessors route through the realmGet$/realmSet$ pair, so a managed proxy reads and writes the
 * stored row.
 */
package com.sollelia.mybean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_sollelia_mybean_BeanTaskRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BeanTask extends RealmObject implements com_sollelia_mybean_BeanTaskRealmProxyInterface {
    @PrimaryKey
    public int id;

    private String image;
    
    /**
     * This creates an unmanaged object with both columns set, which is stored only once it is
     * copied into a Realm.
     */
    public BeanTask(int id, String image) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$image(image);
    }

    
    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Realm uses this no-argument constructor to build instances.
     */
    public BeanTask() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public String realmGet$image() {
        return image;
    }

    public void realmSet$image(String image) {
        this.image = image;
    }
}
