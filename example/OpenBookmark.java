// Does the host's part: saves bookmarks as the app's other screens do, opens the Bookmark screen as
// Android does, then plays a user's taps and prints what the screen shows after each.
import com.google.appinventor.components.runtime.TinyDB;

import io.zaldatec.gopigogineni1.LocalBazar.Bookmark;

import java.util.List;

public class OpenBookmark
{
  public static void main(String[] args)
  {
    TinyDB saved = new TinyDB(null);
    saved.Namespace("Bookmarks");
    saved.StoreValue("bookmarks", List.of(args));
    Bookmark screen = new Bookmark();
    screen.onCreate();
    show(screen, "Opened");
    screen.List_View1.SelectionIndex(args.length);
    screen.List_View1.AfterPicking();
    show(screen, "Picked the last bookmark");
    screen.ClearBtn.Click();
    show(screen, "Tapped Clear");
    screen.Notifier1.AfterChoosing("No");
    show(screen, "Answered No");
    screen.ClearBtn.Click();
    screen.Notifier1.AfterChoosing("Yes");
    show(screen, "Tapped Clear, answered Yes");
    screen.Homebtn.Click();
    show(screen, "Tapped Home");
  }

  static void show(Bookmark screen, String step)
  {
    System.out.println(step + ": title " + screen.title + ", list " + screen.List_View1.Elements()
        + ", banner " + (screen.AdMob_Banner1.Visible() ? "visible" : "hidden") + ", dialog " + screen.Notifier1.shown
        + ", screen asked for " + screen.nextFormName + " with " + screen.nextFormStartValue);
  }
}
