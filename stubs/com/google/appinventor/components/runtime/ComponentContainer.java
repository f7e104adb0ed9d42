// Stand-in for App Inventor's ComponentContainer: what holds components.
package com.google.appinventor.components.runtime;

public interface ComponentContainer
{
  Form $form();
}
