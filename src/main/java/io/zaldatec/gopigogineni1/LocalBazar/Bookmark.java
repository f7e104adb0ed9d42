/*
 * Builds a bookmarks screen in two phases: $define first records events, components, global
 * variables and after-creation thunks in lists, then walks those lists to register events,
 * evaluate globals, build each component into its container by reflection and run the setup
 * thunks. Procedures are ModuleMethods on frame, picked by selector number, and the static setup
 * thunks reach the components through the static Bookmark field, so $define must run before any of
 * them. Events come back through dispatchEvent, which runs the handler bound under
 * "Component$Event" only for the component bound to that name. The handlers fill the list from
 * TinyDB1 on Initialize, open Screen1 on a pick or on Home, and remove the saved list only after
 * the Clear dialog is answered Yes.
 */
package io.zaldatec.gopigogineni1.LocalBazar;

import com.google.appinventor.components.runtime.*;
import com.google.appinventor.components.runtime.util.RetValManager;

import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Bookmark screen: shows the bookmarks that the app's other screens saved, opens one, clears
 * them after asking, or goes home. Its procedures are reached through Bookmark$frame.
 */
public class Bookmark extends Form
{
  /**
   * Set by $define; the static setup thunks read components through it, so they act on whichever
   * screen ran $define last.
   */
  public static Bookmark Bookmark;

  /**
   * Runs this screen's ModuleMethods by selector number; the constructor links it back to this
   * instance.
   */
  final Bookmark$frame frame = new Bookmark$frame();
  /**
   * Holds the screen under its own name, each built component under its name, and each handler
   * under "Component$Event"; an unbound name reads as Boolean.FALSE.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Values of the global thunks, filled in $define before any component exists.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  // What $define declares, in order, before it builds the screen.
  final List<Object[]> events = new ArrayList<>();
  /**
   * Entries are {container symbol, class, name symbol, setup thunk}, built in list order, so a
   * container must be declared before what it holds.
   */
  final List<Object[]> components = new ArrayList<>();
  /**
   * Entries are {name symbol, value thunk}.
   */
  final List<Object[]> globalVars = new ArrayList<>();
  /**
   * Run once every component is built, before any component's setup thunk.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();
  // Shows the errors that reach processException.
  final Notifier alerts = new Notifier(this);

  /**
   * These fields must stay public and keep the declared component names, because $define fills
   * them with getClass().getField; each is null until then.
   */
  public HorizontalArrangement HorizontalArrangement1;
  public Label Label1;
  public Label Label2;
  public ListView List_View1;
  public HorizontalArrangement HorizontalArrangement2;
  public AdmobBanner AdMob_Banner1;
  public HorizontalArrangement HorizontalArrangement3;
  public Label Label3;
  public Button ClearBtn;
  public Label Label4;
  public Button Homebtn;
  public Notifier Notifier1;
  public TinyDB TinyDB1;

  public Bookmark()
  {
    // Done in the constructor so the frame can reach this screen before $define runs.
    frame.$main = this;
  }

  public void $define()
  {
    // Must come first: the setup thunks run later in $define dereference this static field.
    Bookmark = this;
    // Lets parts declared with container "Bookmark" find this screen when they are built.
    addToFormEnvironment(Symbol.valueOf("Bookmark"), this);
    addToFormDoAfterCreation(new ModuleMethod(frame, 17, null, 0));
    declareEvent("Bookmark", "Initialize", 23, 0);
    // Containers precede their contents, e.g. HorizontalArrangement1 before Label1, since a lookup
    // of an unbuilt container gives Boolean.FALSE.
    declareComponent("Bookmark", HorizontalArrangement.class, "HorizontalArrangement1", 20);
    declareComponent("HorizontalArrangement1", Label.class, "Label1", 22);
    declareComponent("Bookmark", Label.class, "Label2", 25);
    declareComponent("Bookmark", ListView.class, "List_View1", 27);
    declareEvent("List_View1", "AfterPicking", 28, 0);
    declareComponent("Bookmark", HorizontalArrangement.class, "HorizontalArrangement2", 30);
    declareComponent("HorizontalArrangement2", AdmobBanner.class, "AdMob_Banner1", 32);
    declareEvent("AdMob_Banner1", "AdLoaded", 33, 0);
    declareComponent("Bookmark", HorizontalArrangement.class, "HorizontalArrangement3", 35);
    declareComponent("HorizontalArrangement3", Label.class, "Label3", 37);
    declareComponent("HorizontalArrangement3", Button.class, "ClearBtn", 39);
    declareEvent("ClearBtn", "Click", 40, 0);
    declareComponent("HorizontalArrangement3", Label.class, "Label4", 42);
    declareComponent("HorizontalArrangement3", Button.class, "Homebtn", 44);
    declareEvent("Homebtn", "Click", 45, 0);
    declareComponent("Bookmark", Notifier.class, "Notifier1", 47);
    // The one event declared with a nonzero numArgs, matching Notifier1$AfterChoosing, which takes
    // the choice.
    declareEvent("Notifier1", "AfterChoosing", 48, 4097);
    declareComponent("Bookmark", TinyDB.class, "TinyDB1", 50);
    // A failure in any phase skips the rest; components already built stay set.
    try
    {
      for (Object[] event : events)
      {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      for (Object[] var : globalVars)
      {
        // Runs before any component is built, so a value thunk that uses a component field meets
        // null.
        addToGlobalVarEnvironment((Symbol)var[0], ((Procedure)var[1]).apply0());
      }
      for (Object[] part : components)
      {
        // For an unknown container this is Boolean.FALSE, and the constructor call below then
        // throws IllegalArgumentException.
        Object container = lookupInFormEnvironment((Symbol)part[0]);
        // Each component class needs a public constructor taking exactly a ComponentContainer.
        Object component = ((Class<?>)part[1]).getConstructor(ComponentContainer.class).newInstance(container);
        getClass().getField(part[2].toString()).set(this, component);
        // Bound after building so later parts can use this one as their container.
        addToFormEnvironment((Symbol)part[2], component);
      }
      for (Object thunk : formDoAfterCreation)
      {
        ((Procedure)thunk).apply0();
      }
      for (Object[] part : components)
      {
        ((Procedure)part[3]).apply0();
      }
    }
    catch (Throwable thrown)
    {
      // The thrown error's message is logged and shown; nothing built so far is undone.
      processException(thrown);
    }
  }

  /**
   * Only records the part; building waits for the loops in $define.
   */
  private void declareComponent(String containerName, Class<?> componentType, String componentName, int selector)
  {
    addToComponents(Symbol.valueOf(containerName), componentType, Symbol.valueOf(componentName), new ModuleMethod(frame, selector, null, 0));
  }

  /**
   * E.g. ("ClearBtn", "Click") binds the handler as ClearBtn$Click and queues that pair for
   * registration.
   */
  private void declareEvent(String componentName, String eventName, int selector, int numArgs)
  {
    String handlerName = EventDispatcher.makeFullEventName(componentName, eventName);
    addToFormEnvironment(Symbol.valueOf(handlerName), new ModuleMethod(frame, selector, handlerName, numArgs));
    addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // A name bound to Boolean.FALSE looks unbound here; isBoundInFormEnvironment tells them apart.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object varName, Object valueThunk)
  {
    globalVars.add(new Object[] { varName, valueThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
  }

  /**
   * Called once for each component name registered for this event name, so the same event can
   * reach several names; true only when a handler ran without throwing.
   */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    // Unregistering stops the dispatcher from trying this name again for this event.
    if (handler == Boolean.FALSE)
    {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
    // Stops, e.g., a ClearBtn click from running Homebtn$Click merely because Homebtn is
    // registered for Click too.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
    {
      return false;
    }
    try
    {
      ((Procedure)handler).applyN(args);
      return true;
    }
    catch (Throwable thrown)
    {
      // Returning false lets the dispatcher count the event as unhandled for a generic handler.
      processException(thrown);
      return false;
    }
  }

  /**
   * Looks for "any$" plus the component's simple class name, e.g. any$Button$Click for both
   * buttons, and calls it with the component, notAlreadyHandled, then the event's own arguments.
   */
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    Object handler = lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName("any$" + getSimpleName(component), eventName)));
    // Skips unbound names, which read as Boolean.FALSE.
    if (handler instanceof Procedure)
    {
      Object[] allArgs = new Object[args.length + 2];
      allArgs[0] = component;
      allArgs[1] = notAlreadyHandled;
      System.arraycopy(args, 0, allArgs, 2, args.length);
      try
      {
        ((Procedure)handler).applyN(allArgs);
      }
      catch (Throwable thrown)
      {
        processException(thrown);
      }
    }
  }

  public void processException(Object exception)
  {
    String message = ((Throwable)exception).getMessage();
    androidLogForm(message);
    // Shown on alerts, not Notifier1, so an error does not replace the Clear dialog's text.
    alerts.ShowAlert(message);
  }

  public void sendError(Object error)
  {
    RetValManager.sendError(error.toString());
  }

  public void androidLogForm(Object message)
  {
    System.err.println(message);
  }

  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public Object Bookmark$Initialize()
  {
    // A missing tag gives a fresh empty list; the stored value must be a List, or the cast throws.
    List_View1.Elements((List<?>)TinyDB1.GetValue("bookmarks", new ArrayList<>()));
    // The banner, hidden during setup, is shown only once AdMob_Banner1$AdLoaded runs.
    AdMob_Banner1.LoadAd();
    return Values.empty;
  }

  public Object List_View1$AfterPicking()
  {
    // The picked item goes along as the start value, e.g. index 2 of ["Shop A", "Shop B"] sends
    // "Shop B".
    switchFormWithStartValue("Screen1", List_View1.Selection());
    return Values.empty;
  }

  public Object AdMob_Banner1$AdLoaded()
  {
    AdMob_Banner1.Visible(true);
    return Values.empty;
  }

  /**
   * Only asks; the removal waits for Notifier1$AfterChoosing.
   */
  public Object ClearBtn$Click()
  {
    Notifier1.ShowChooseDialog("Remove all bookmarks?", "Bookmarks", "Yes", "No", false);
    return Values.empty;
  }

  public Object Notifier1$AfterChoosing(Object choice)
  {
    // Written this way so a null choice is just false; any answer but exactly "Yes" leaves storage
    // and list alone.
    if ("Yes".equals(choice))
    {
      // Storage is cleared before the list, so the tag is already gone by the time the list is
      // emptied.
      TinyDB1.ClearTag("bookmarks");
      List_View1.Elements(new ArrayList<>());
    }
    return Values.empty;
  }

  public Object Homebtn$Click()
  {
    // No start value, so one left by an earlier pick is replaced by null.
    switchForm("Screen1");
    return Values.empty;
  }

  // The screen's setup thunks, each setting one part's designer properties. The first of each pair
  // below is the live-testing companion's copy, and returns what the registered one returns.
  static Object lambda2()
  {
    Bookmark.Title("Bookmark");
    return Values.empty;
  }

  static Object lambda3()
  {
    return lambda5();
  }

  static Object lambda5()
  {
    Bookmark.HorizontalArrangement1.Width(-2);
    return Values.empty;
  }

  static Object lambda4()
  {
    return lambda6();
  }

  static Object lambda6()
  {
    Bookmark.Label1.Text("Bookmarks");
    return Values.empty;
  }

  static Object lambda7()
  {
    return lambda8();
  }

  static Object lambda8()
  {
    Bookmark.Label2.Width(-2);
    return Values.empty;
  }

  static Object lambda9()
  {
    return lambda10();
  }

  static Object lambda10()
  {
    Bookmark.List_View1.Width(-2);
    return Values.empty;
  }

  static Object lambda11()
  {
    return lambda12();
  }

  static Object lambda12()
  {
    Bookmark.HorizontalArrangement2.Width(-2);
    return Values.empty;
  }

  static Object lambda13()
  {
    return lambda14();
  }

  static Object lambda14()
  {
    // Kept hidden until an ad loads.
    Bookmark.AdMob_Banner1.Visible(false);
    return Values.empty;
  }

  static Object lambda15()
  {
    return lambda16();
  }

  static Object lambda16()
  {
    Bookmark.HorizontalArrangement3.Width(-2);
    return Values.empty;
  }

  static Object lambda17()
  {
    return lambda18();
  }

  static Object lambda18()
  {
    Bookmark.Label3.Width(-2);
    return Values.empty;
  }

  static Object lambda19()
  {
    return lambda20();
  }

  static Object lambda20()
  {
    Bookmark.ClearBtn.Text("Clear");
    return Values.empty;
  }

  static Object lambda21()
  {
    return lambda22();
  }

  static Object lambda22()
  {
    Bookmark.Label4.Width(-2);
    return Values.empty;
  }

  static Object lambda23()
  {
    return lambda24();
  }

  static Object lambda24()
  {
    Bookmark.Homebtn.Text("Home");
    return Values.empty;
  }

  static Object lambda25()
  {
    return lambda26();
  }

  static Object lambda26()
  {
    Bookmark.Notifier1.NotifierLength(0);
    return Values.empty;
  }

  static Object lambda27()
  {
    return lambda28();
  }

  static Object lambda28()
  {
    // Must be set before Initialize reads "bookmarks"; TinyDB1 reads from the "Bookmarks"
    // namespace.
    Bookmark.TinyDB1.Namespace("Bookmarks");
    return Values.empty;
  }
}
