// Stand-in for App Inventor's Notifier: dialogs and alerts, kept in a field instead of drawn.
package com.google.appinventor.components.runtime;

public class Notifier implements Component
{
  final ComponentContainer container;
  int notifierLength;
  // What the notifier shows last.
  public String shown;

  public Notifier(ComponentContainer container)
  {
    this.container = container;
  }

  public Form getDispatchDelegate()
  {
    return container.$form();
  }

  public void NotifierLength(int length)
  {
    notifierLength = length;
  }

  public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable)
  {
    shown = title + ": " + message + " [" + button1Text + "] [" + button2Text + "]";
  }

  public void ShowAlert(String notice)
  {
    shown = notice;
  }

  public void AfterChoosing(String choice)
  {
    EventDispatcher.dispatchEvent(this, "AfterChoosing", choice);
  }
}
