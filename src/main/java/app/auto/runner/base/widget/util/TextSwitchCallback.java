/*
 * Package-private FunCallback subclass that adds no members of its own.
 */
package app.auto.runner.base.widget.util;

import app.auto.runner.base.intf.FunCallback;

class TextSwitchCallback extends FunCallback {

}
