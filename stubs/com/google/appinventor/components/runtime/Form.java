// Stand-in for App Inventor's Form: a screen, opened by Android through onCreate.
package com.google.appinventor.components.runtime;

public abstract class Form implements Component, ComponentContainer
{
  public String title;
  // The screen asked for, and its start value; Android would start it.
  public String nextFormName;
  public Object nextFormStartValue;

  public void onCreate()
  {
    $define();
    Initialize();
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public void Initialize()
  {
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public void Title(String title)
  {
    this.title = title;
  }

  public void switchForm(String formName)
  {
    switchFormWithStartValue(formName, null);
  }

  public void switchFormWithStartValue(String formName, Object startValue)
  {
    nextFormName = formName;
    nextFormStartValue = startValue;
  }

  public Form getDispatchDelegate()
  {
    return this;
  }

  public Form $form()
  {
    return this;
  }
}
