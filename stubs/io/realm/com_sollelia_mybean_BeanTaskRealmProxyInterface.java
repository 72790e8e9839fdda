// Stand-in for Realm: the accessor interface Realm's annotation processor generates for
// com.sollelia.mybean.BeanTask.
package io.realm;

public interface com_sollelia_mybean_BeanTaskRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$image();

    void realmSet$image(String value);
}
