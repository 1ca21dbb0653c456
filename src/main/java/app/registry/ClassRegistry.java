/*
 * Maps string keys to Class objects, with each access made under the instance lock. The first
 * class stored for a key is kept.
 */
package app.registry;

import android.text.TextUtils;

import java.util.HashMap;

public class ClassRegistry {
  public HashMap classes;

  public ClassRegistry() {
    classes = new HashMap();

  }

  public synchronized Class get(String key){
    if(classes.containsKey(key)){
      return (Class)classes.get(key);
    }else {
      return null;
    }
  }

  /**
   * Returns false only for an empty key or a null value; a repeated key returns true but keeps the
   * earlier class.
   */
  public synchronized boolean put(String key, Class value){
    if (TextUtils.isEmpty(key)) {
      return false;
    }
    if (value == null) {
      return false;
    }

    if(!classes.containsKey(key)) {
      classes.put(key, value);
    }
    return true;
  }
}
