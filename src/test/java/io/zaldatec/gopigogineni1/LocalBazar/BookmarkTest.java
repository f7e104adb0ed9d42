/*
 * Drives Bookmark both through its frame, calling ModuleMethods with chosen selector numbers, and
 * through its components as a user would, after storing bookmarks in the "Bookmarks" namespace
 * that the screen's TinyDB1 reads. The low-level tests check binding and type checks in the form
 * environment, how dispatch picks handlers and what $define builds; the others open the screen
 * with onCreate and check the list, the banner, switching to Screen1 and the Clear dialog.
 */
package io.zaldatec.gopigogineni1.LocalBazar;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.List;

import org.junit.Test;

public class BookmarkTest
{
  static final List<String> BOOKMARKS = List.of("Shop A", "Shop B");
  static final Object[] NO_ARGS = new Object[0];

  /**
   * Calls go through the screen's frame by selector, as the runtime calls them; the name and
   * numArgs are left empty.
   */
  static ModuleMethod method(Bookmark screen, int selector)
  {
    return new ModuleMethod(screen.frame, selector, null, 0);
  }

  /**
   * Uses the same namespace as the screen's TinyDB1, so it reads and writes the screen's
   * bookmarks.
   */
  static TinyDB saved()
  {
    TinyDB saved = new TinyDB(null);
    saved.Namespace("Bookmarks");
    return saved;
  }

  /**
   * Stores first because Initialize, run by onCreate, reads the list once.
   */
  static Bookmark open(List<String> bookmarks)
  {
    saved().StoreValue("bookmarks", bookmarks);
    Bookmark screen = new Bookmark();
    screen.onCreate();
    return screen;
  }

  /**
   * Selector 3 binds, 4 looks up with or without a default, and 6 tests binding.
   */
  @Test
  public void formEnvironmentBindsLooksUpAndRefusesNonSymbols()
  {
    Bookmark screen = new Bookmark();
    Symbol a = Symbol.valueOf("a");
    Symbol b = Symbol.valueOf("b");
    Symbol unbound = Symbol.valueOf("unbound");
    ModuleMethod add = method(screen, 3);
    ModuleMethod lookup = method(screen, 4);
    add.apply2(a, 1);
    add.apply2(b, "two");
    assertEquals(1, lookup.apply1(a));
    assertEquals("two", lookup.apply2(b, "default"));
    assertEquals(Boolean.FALSE, lookup.apply1(unbound));
    assertEquals("default", lookup.apply2(unbound, "default"));
    assertEquals(Boolean.TRUE, method(screen, 6).apply1(a));
    try
    {
      // A String where a Symbol is needed is refused as argument 1 of lookup-in-form-environment.
      lookup.apply1("a");
      fail();
    }
    catch (WrongType e)
    {
      assertEquals("lookup-in-form-environment", e.procname);
      assertEquals(1, e.argno);
    }
    CallContext context = new CallContext();
    // match1 and match2 refuse the String with the same code, while a good match returns 0 and
    // keeps the argument in value1.
    assertEquals(-786431, screen.frame.match1(lookup, "a", context));
    assertEquals(-786431, screen.frame.match2(add, "a", 1, context));
    assertEquals(0, screen.frame.match1(lookup, a, context));
    assertSame(a, context.value1);
  }

  @Test
  public void dispatchRunsOnlyTheBoundHandlerOfTheBoundComponent()
  {
    Bookmark screen = open(BOOKMARKS);
    ModuleMethod dispatch = method(screen, 14);
    // Another component's name, and a name with no handler, do not run the handler.
    assertEquals(Boolean.FALSE, dispatch.apply4(screen.ClearBtn, "Homebtn", "Click", NO_ARGS));
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    // Ghost has no handler, so this returns false and unregisters Ghost for Click.
    assertEquals(Boolean.FALSE, dispatch.apply4(screen.ClearBtn, "Ghost", "Click", NO_ARGS));
    assertNull(screen.nextFormName);
    // Ghost's event was unregistered: binding it now changes nothing.
    method(screen, 3).apply2(Symbol.valueOf("Ghost$Click"), method(screen, 45));
    // Binding a component too does not help: Ghost is no longer tried for Click, so the click
    // leaves nextFormName null.
    method(screen, 3).apply2(Symbol.valueOf("Ghost"), screen.ClearBtn);
    screen.ClearBtn.Click();
    assertNull(screen.nextFormName);
    assertEquals(Boolean.TRUE, dispatch.apply4(screen.Homebtn, "Homebtn", "Click", NO_ARGS));
    assertEquals("Screen1", screen.nextFormName);
    // A handler that throws: false, and the user is shown the error.
    method(screen, 3).apply2(Symbol.valueOf("Homebtn$Click"), method(screen, 99));
    assertEquals(Boolean.FALSE, dispatch.apply4(screen.Homebtn, "Homebtn", "Click", NO_ARGS));
    // The message comes from the frame's fallback for a selector it lacks.
    assertEquals("no procedure for selector 99", screen.alerts.shown);
    // A generic handler gets the component and whether no handler took the event.
    method(screen, 3).apply2(Symbol.valueOf("any$Button$Click"), method(screen, 8));
    screen.ClearBtn.Click();
    // The generic handler bound above saved its first two arguments as the newest entry of events;
    // false because ClearBtn$Click already took the click.
    Object[] generic = screen.events.get(screen.events.size() - 1);
    assertSame(screen.ClearBtn, generic[0]);
    assertEquals(Boolean.FALSE, generic[1]);
  }

  @Test
  public void defineBuildsEveryPartAndRunsWhatWasDeclared() throws Throwable
  {
    Bookmark screen = new Bookmark();
    Symbol global = Symbol.valueOf("global");
    // Selector 10 queues a global, 11 an after-creation thunk, 18 runs $define.
    method(screen, 10).apply2(global, method(screen, 17));
    method(screen, 11).apply1(method(screen, 45));
    method(screen, 18).apply0();
    // Thirteen parts are declared in $define, and each must be bound and in its field.
    assertEquals(13, screen.components.size());
    for (Object[] part : screen.components)
    {
      Object component = screen.lookupInFormEnvironment((Symbol)part[2]);
      assertNotNull(component);
      assertSame(component, Bookmark.class.getField(part[2].toString()).get(screen));
    }
    assertEquals("Bookmark", screen.title);
    assertEquals("Clear", screen.ClearBtn.Text());
    assertEquals("Home", screen.Homebtn.Text());
    // $define alone dispatches no Initialize, so the banner stays hidden.
    assertFalse(screen.AdMob_Banner1.Visible());
    assertSame(Values.empty, screen.globalVarEnvironment.get(global));
    // The after-creation thunk, Homebtn$Click's procedure, asked for Screen1.
    assertEquals("Screen1", screen.nextFormName);

    Bookmark broken = new Bookmark();
    // Container "Nowhere" is unbound, so building Label1 fails and the error reaches alerts.
    method(broken, 9).apply4(Symbol.valueOf("Nowhere"), Label.class, Symbol.valueOf("Label1"), method(broken, 22));
    method(broken, 18).apply0();
    assertNull(broken.Label1);
    assertNotNull(broken.alerts.shown);
  }

  @Test
  public void openingShowsTheSavedBookmarksAndTheBanner()
  {
    Bookmark screen = open(BOOKMARKS);
    assertEquals(BOOKMARKS, screen.List_View1.Elements());
    assertTrue(screen.AdMob_Banner1.Visible());
    saved().ClearTag("bookmarks");
    screen = new Bookmark();
    screen.onCreate();
    // With the tag gone, Initialize falls back to an empty list.
    assertEquals(List.of(), screen.List_View1.Elements());
  }

  @Test
  public void pickingAndHomeOpenScreen1()
  {
    Bookmark screen = open(BOOKMARKS);
    // One-based: 2 picks "Shop B".
    screen.List_View1.SelectionIndex(2);
    screen.List_View1.AfterPicking();
    assertEquals("Screen1", screen.nextFormName);
    assertEquals("Shop B", screen.nextFormStartValue);
    screen.Homebtn.Click();
    assertEquals("Screen1", screen.nextFormName);
    // Home overwrites the earlier start value with null.
    assertNull(screen.nextFormStartValue);
  }

  @Test
  public void clearAsksAndRemovesTheBookmarksOnlyOnYes()
  {
    Bookmark screen = open(BOOKMARKS);
    screen.ClearBtn.Click();
    assertEquals("Bookmarks: Remove all bookmarks? [Yes] [No]", screen.Notifier1.shown);
    screen.Notifier1.AfterChoosing("No");
    assertEquals(BOOKMARKS, screen.List_View1.Elements());
    // Answering No changes neither the list nor storage.
    assertEquals(BOOKMARKS, saved().GetValue("bookmarks", null));
    screen.Notifier1.AfterChoosing("Yes");
    assertEquals(List.of(), screen.List_View1.Elements());
    assertNull(saved().GetValue("bookmarks", null));
  }
}
