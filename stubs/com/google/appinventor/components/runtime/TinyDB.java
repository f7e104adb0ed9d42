// Stand-in for App Inventor's TinyDB: values kept in memory per namespace, shared by every TinyDB of the process.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Map;

public class TinyDB
{
  private static final Map<String, Map<String, Object>> namespaces = new HashMap<>();
  private Map<String, Object> values;

  public TinyDB(ComponentContainer container)
  {
  }

  public void Namespace(String namespace)
  {
    values = namespaces.computeIfAbsent(namespace, n -> new HashMap<>());
  }

  public void StoreValue(String tag, Object value)
  {
    values.put(tag, value);
  }

  public Object GetValue(String tag, Object valueIfTagNotThere)
  {
    return values.getOrDefault(tag, valueIfTagNotThere);
  }

  public void ClearTag(String tag)
  {
    values.remove(tag);
  }
}
