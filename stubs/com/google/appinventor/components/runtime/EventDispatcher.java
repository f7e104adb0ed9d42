// Stand-in for App Inventor's EventDispatcher: hands a component's events to its screen's handlers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher
{
  // For each screen, for each event name, the names of the components whose handlers it has.
  private static final Map<Form, Map<String, Set<String>>> registry = new HashMap<>();

  private static Set<String> componentNames(Form form, String eventName)
  {
    return registry.computeIfAbsent(form, f -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>());
  }

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    componentNames(form, eventName).add(componentName);
  }

  public static void unregisterEventForDelegation(Form form, String componentName, String eventName)
  {
    componentNames(form, eventName).remove(componentName);
  }

  public static String makeFullEventName(String componentName, String eventName)
  {
    return componentName + "$" + eventName;
  }

  public static void dispatchEvent(Component component, String eventName, Object... args)
  {
    Form form = component.getDispatchDelegate();
    boolean handled = false;
    for (String componentName : new ArrayList<>(componentNames(form, eventName)))
    {
      handled |= form.dispatchEvent(component, componentName, eventName, args);
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
  }
}
