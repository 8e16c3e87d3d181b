/*
 * Turns a layout XML string into a live view tree. inflate builds a namespace-aware pull parser
 * and passes it to parseXml, which walks start and end events. For each element parseXml has
 * ViewElement create the view, nests it through a stack of open containers, and then has
 * ViewElement map each attribute onto the view or its layout params. Containers other than
 * AdapterView are pushed at their start tag and attached to the enclosing container when their end
 * tag pops them, while other views are added to the current container at once. The first view
 * created is kept as rootView and finally attached to rootParent. When saveXml is set, each
 * element's attributes are rebuilt into a standalone XML snippet kept as a view tag, and drawables
 * are looked up as files beside a layout path read from the host activity.
 */
package app.xmlview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.DipUtil;
import app.auto.runner.base.DisplayUtils;
import app.auto.runner.base.action.ViewInflater;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.FileTextReader;
import app.auto.runner.base.utility.ImageFileUtil;
import app.auto.runner.base.utility.ToastUtil;

import com.melbevo.auto.R;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Builds a view tree at runtime from Android layout XML, creating views by reflection.
 */
public class XmlLayoutInflater extends AndroidInstance {
	/**
	 * Context for every reflective constructor and the object whose objfilepath field locates
	 * drawable files; it is set only by withActivity, so inflaters made with the no-arg
	 * constructor have none.
	 */
	Activity activity;
	public static XmlLayoutInflater withActivity(Activity activity) {
		XmlLayoutInflater xmlLayoutInflater = new XmlLayoutInflater();
		xmlLayoutInflater.activity = activity;
		return xmlLayoutInflater;
	}

	public XmlLayoutInflater() {
		super();
	}

	/**
	 * One per start tag: holds the parser positioned on that tag, the parent group, the view and
	 * its snippet text. createView must run before applyAttributes, which reads the view it
	 * produced.
	 */
	public class ViewElement {

		public ViewElement(XmlPullParser parser, ViewGroup parent, View view, String xml) {
			super();
			this.parser = parser;
			this.parent = parent;
			this.view = view;
			this.xml = xml;
		}

		private XmlPullParser parser;
		private ViewGroup parent;
		private View view;
		/**
		 * When true, applyAttributes wraps the collected attribute lines into a full element and
		 * stores it under the R.id.xml tag, which loadImageFile later reads back.
		 */
		public boolean saveXml;
		public ViewElement setSaveXml(boolean saveXml) {
			this.saveXml = saveXml;
			return this;
		}
		/**
		 * Every attribute of the element under its prefix-free name, kept sorted by the TreeMap; a
		 * repeated name keeps its last value.
		 */
		Map attributes = new TreeMap();

		public View getView() {
			return view;
		}

		public ViewElement createView() {
			// Reads the name at the parser's current position, so the parser must still sit on
			// this element's start tag.
			String elementName = parser.getName();
			// The snippet passed in by parseXml is dropped here, so each element's snippet holds
			// only its own attributes.
			xml = "";
			// Unqualified tags are taken as framework classes: "TextView" becomes
			// "android.widget.TextView", and "SurfaceView" or "View" becomes "android.view.View".
			// Custom views must use their full class name.
			if(!elementName.contains(".")) {
				if (elementName
						.endsWith("SurfaceView") || elementName.matches("View|ViewStub|TextureView")) {
					elementName = "android.view." + elementName;
				} else {
					elementName = "android.widget." + elementName;
				}
			}

			try {
				// A supplied view is reused instead of instantiated, but its class must equal the
				// resolved name exactly: a supplied LinearLayout for a "FrameLayout" tag throws,
				// the catch prints it and the supplied view stays. A missing class or one without
				// a Context constructor leaves view null.
				if(view == null) {
					view = (View) Class.forName(elementName).getConstructor(
							Context.class).newInstance(activity);
				}else{
					if(elementName.equals(view.getClass().getName()) == false) {
						throw new RuntimeException("as params, 'name' is not same as 'view'.getClass().getName()");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return this;
		}

		private String xml;
		public String getXml() {

			return xml;
		}

		@SuppressLint("NewApi")
		public ViewElement applyAttributes() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
			try {
				// With no parent given, the view's current container is used, which matters for a
				// supplied view already placed in a tree.
				if (parent == null) {
					parent = (ViewGroup) view.getParent();
				}
				// Keys are simple class names of layout types, and params start as wrap_content on
				// both axes so width and height attributes overwrite them later. The "ViewGroup"
				// entry ends the walk below at the latest: a ScrollView parent misses its own
				// name, moves up to FrameLayout and gets FrameLayout params.
				MapBuilder layoutParamMap = MapBuilder.build().add(
						"ViewGroup",
						new ViewGroup.MarginLayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
				layoutParamMap.add("FrameLayout", new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				layoutParamMap.add("RelativeLayout",
						new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
				layoutParamMap.add("LinearLayout",
						new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
				layoutParamMap.add("GridLayout",
						new GridLayout.LayoutParams());

				// Only views without params get defaults. ViewGroup.addView gives a child its
				// parent's generated default params, so plain views added in parseXml usually
				// already have some; containers are attached only at their end tag and so get
				// theirs here. With no parent, clazz is null, the lookup throws and the outer
				// catch leaves params unset.
				if (view.getLayoutParams() == null) {
					Class clazz;
					try {
						clazz = parent.getClass();
					} catch (Exception e) {
						clazz = null;
					}
					// walk up the parent's class hierarchy until a known layout params type is found
					ViewGroup.MarginLayoutParams lp = null;
					while (true) {
						lp = (ViewGroup.MarginLayoutParams) layoutParamMap.get()
								.get(clazz.getSimpleName());
						if (lp != null) {
							break;
						}
						clazz = clazz.getSuperclass();
					}
					view.setLayoutParams(lp);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			xml+="\n";
			String tag = "";
			// The parser is namespace aware, so names normally arrive as local names such as
			// "layout_width"; the replace also strips a literal "android:" prefix. Branches are
			// tried in order and many use contains, so the first matching substring decides, e.g.
			// "paddingStart" reaches the padding branch.
			for (int attIndex = 0; attIndex < parser.getAttributeCount(); attIndex++) {
				String att = parser.getAttributeName(attIndex).replace(
						"android:", "");
				String attValue = parser.getAttributeValue(attIndex);
				xml += "android:"+att+"=\""+attValue+"\"\n";
				attributes.put(att, attValue);
				if (loadImages == true) {
					// Skipped when there is no parent. "match_parent" gives MATCH_PARENT,
					// "wrap_content" gives WRAP_CONTENT and "16dp" goes through parseDimension to
					// pixels.
					if (att.equals("layout_width")
							|| att.equals("layout_height")) {
						if (parent == null) {
							continue;
						}
						float value = 0;
						if (attValue.equals("fill_parent")
								|| attValue.equals("match_parent")) {
							value = ViewGroup.LayoutParams.MATCH_PARENT;
						} else {
							if (attValue.equals("wrap_content")) {
								value = ViewGroup.LayoutParams.WRAP_CONTENT;
							} else {
								value = parseDimension(attValue);
							}
						}
						if(view == null) {
							return this;
						}
						ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
						// Dropping "layout_" leaves "width" or "height", the public int fields of
						// ViewGroup.LayoutParams, which getField finds on any subclass.
						Field field = lp.getClass().getField(att.replace("layout_", ""));
						field.set(lp, (int) value);
						view.requestLayout();
					} else if (att.contains("src")) {
						if (TextUtils.isEmpty(attValue) == false) {
							if (attValue.contains("@drawable")) {
								if(attValue.endsWith("ic_launcher")) {
									if(view instanceof ImageView) {
										((ImageView)view).setImageResource(R.drawable.empty_icon);
									}
								}else {
									String path = "";
									// The layout path is read from an objfilepath field: public on
									// a RunActivity, declared and made accessible on a
									// ViewActivity, where a null value first triggers its newpath
									// method and a reread. For any other activity the path stays
									// empty, not null, so the file lookup below runs with a path
									// beginning "/drawable/".
									if(activity.getClass().getSimpleName().equals("RunActivity")) {
										Field field = activity.getClass().getField("objfilepath");
										field.setAccessible(true);
										path = (String) field.get(activity);
									}else if(activity.getClass().getSimpleName().equals("ViewActivity")){
										Field field = activity.getClass().getDeclaredField("objfilepath");
										field.setAccessible(true);
										path = (String) field.get(activity);
										if(path == null) {
											Method newpath = activity.getClass().getDeclaredMethod("newpath");
											try {
												newpath.invoke(activity);
											} catch (InvocationTargetException e) {
												e.printStackTrace();
											}
											field = activity.getClass().getDeclaredField("objfilepath");
											field.setAccessible(true);
											path = (String) field.get(activity);
										}
									}
									if(path == null) {
										((ImageView)view).setImageResource(R.drawable.empty_icon);
									}else {
										// Dots in the name become underscores, so with a path
										// "/data/main.xml", "@drawable/bg.png" gives
										// "/data/main_xml/drawable/bg_png".
										String objfilepath = attValue.replace("@drawable/", "").replaceAll("\\.", "_");
										String path1 = path.replace(".xml", "_xml") + "/drawable/"+objfilepath;
										loadImageFile(path1);
									}
								}
							}
						}
					} else if (att.contains("background")) {
						// A view tagged "true" under R.id.uiflag loses its current background
						// once, and the tag is changed to "rmbackground", so later background
						// attributes do not clear it again.
						if(view.getTag(R.id.uiflag) !=null && view.getTag(R.id.uiflag).toString().equals("true")) {
							view.setBackground(null);
							view.setTag(R.id.uiflag,"rmbackground");
						}
						// Colour resource references are not resolved and leave the background
						// unchanged; drawable names ending in "video" are skipped as well.
						if (attValue.contains("@color")) {

						} else {
							if (attValue.contains("@drawable")) {   //背景图片
								if(!attValue.endsWith("video")) {
								String path = "";
								if(activity.getClass().getSimpleName().equals("RunActivity")) {
									Field field = activity.getClass().getField("objfilepath");
									path = (String) field.get(activity);
								}else if(activity.getClass().getSimpleName().equals("ViewActivity")) {
									Field field = activity.getClass().getDeclaredField("objfilepath");
									field.setAccessible(true);
									path = (String) field.get(activity);
								}
									String curpath = path +"/drawable/" + attValue.replace("@drawable/", "").replaceAll("/","_");
									curpath = curpath.replaceAll("\\.", "_");
									String filename = attValue.substring(attValue.lastIndexOf("/")+1);
									// This value decides the path checked below. The name after
									// the final '/' keeps its dots, so "@drawable/bg.png" gives
									// ".../main_xml/drawable/bg.png", unlike the src branch.
									// Without a layout file path there is no drawable folder to
									// look in, and the background is left as it is.
									curpath = path == null ? "" : path.replace(".xml", "_xml") + "/drawable/" + filename;
								// A file that is not an image is read as text: if empty it is
								// deleted, otherwise left alone. An image file is decoded
								// asynchronously by xUtils and set as the background on success;
								// errors and cancellation change nothing.
								if(new File(curpath).exists()) {
									if(!ImageFileUtil.isImage(curpath)) {
										String value = FileTextReader.readFile(view.getContext(), curpath);
										if(TextUtils.isEmpty(value) == false) {
											;
										}else {
											new File(curpath).delete();
										}
									}else {
										x.image().loadDrawable(curpath,imageOptions, new Callback.CommonCallback<Drawable>() {
											@Override
											public void onSuccess(Drawable result) {
												view.setBackgroundDrawable(result);
											}
											@Override
											public void onFinished() {}
											@Override
											public void onError(Throwable ex, boolean isOnCallback) {}
											@Override
											public void onCancelled(Callback.CancelledException cex) {}
										});
									}
								}
		
								else {

								}
								}
							} else {
								// A literal such as "#336699" becomes a solid background colour,
								// an empty value clears the background, and any other text is
								// shown as a toast instead of being applied.
								if (attValue.contains("#")) {
									int color = Color.parseColor(attValue);
									view.setBackgroundColor(color);
								} else {
									if (TextUtils.isEmpty(attValue)) {
										view.setBackground(null);
									} else {
										ToastUtil.live(activity).toast(attValue);
									}
								}
							}
						}
					} else if (att.contains("padding")) {
						// Dimension resource references are ignored. The side is picked by
						// substring of the lowercased name, so "paddingLeft" sets only the left
						// side while "padding" or "paddingStart" sets all four; applyPadding keeps
						// the sides passed as -1.
						if (attValue.contains("@dimen")) {

						} else {
							int padding = (int) parseDimension(attValue);
							if (att.toLowerCase().contains("left")) {
								applyPadding(view, padding, -1, -1, -1);
							} else {
								if (att.toLowerCase().contains("top")) {
									applyPadding(view, -1, padding, -1, -1);
								} else {
									if (att.toLowerCase().contains("right")) {
										applyPadding(view, -1, -1, padding, -1);
									} else if (att.toLowerCase().contains("bottom")) {
										applyPadding(view, -1, -1, -1, padding);
									} else {
										applyPadding(view, padding, padding, padding, padding);
									}
								}
							}
						}
					} else if (att.contains("layout_weight")) {
						// Weight takes effect only when the params are LinearLayout params, i.e.
						// the parent resolved to a LinearLayout.
						if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
							if (view.getLayoutParams() != null) {
								((LinearLayout.LayoutParams) (view
										.getLayoutParams())).weight = Float.parseFloat(attValue);
							}
						}
					} else if (att.contains("layout_margin")) {
						// Skipped without a parent. Otherwise the params are cast to
						// MarginLayoutParams, which every default built above is;
						// "layout_marginTop" sets topMargin, and a name with no side sets all four
						// margins.
						if (parent == null) {

						} else {
							if (attValue.contains("@dimen")) {

							} else {
								int margin = (int) parseDimension(attValue);
								if (att.toLowerCase().contains("left")) {
									((ViewGroup.MarginLayoutParams) (view
											.getLayoutParams())).leftMargin = margin;
								} else {
									if (att.toLowerCase().contains("top")) {
										((ViewGroup.MarginLayoutParams) (view
												.getLayoutParams())).topMargin = margin;
									} else {
										if (att.toLowerCase().contains("right")) {
											((ViewGroup.MarginLayoutParams) (view
													.getLayoutParams())).rightMargin = margin;
										} else if (att.toLowerCase().contains("bottom")) {
											((ViewGroup.MarginLayoutParams) (view
													.getLayoutParams())).bottomMargin = margin;
										} else {
											((ViewGroup.MarginLayoutParams) (view
													.getLayoutParams())).setMargins(margin, margin, margin, margin);
										}
									}
								}
							}
						}
					} else if (att.contains("alignParent")) {
						// Applied only under a RelativeLayout parent. The lowercased name loses
						// its prefix, so "layout_alignParentBottom" looks up "bottom" and yields
						// ALIGN_PARENT_BOTTOM; "true" adds the rule and any other value removes
						// it.
						if (parent != null) {
							if (parent instanceof RelativeLayout) {
								if (view.getLayoutParams() == null) {
									view.setLayoutParams(new RelativeLayout.LayoutParams(
											ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.FILL_PARENT));
								}
								if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
									MapBuilder rulemap = MapBuilder.build()
											.add("left", RelativeLayout.ALIGN_PARENT_LEFT)
											.add("top", RelativeLayout.ALIGN_PARENT_TOP)
											.add("right", RelativeLayout.ALIGN_PARENT_RIGHT)
											.add("bottom", RelativeLayout.ALIGN_PARENT_BOTTOM)
											.add("start", RelativeLayout.ALIGN_PARENT_START)
											.add("end", RelativeLayout.ALIGN_PARENT_END);
									Integer rule = (Integer) rulemap.get().get(att.toLowerCase().replace("layout_alignparent", ""));
									if (rule != null) {
										if (attValue.equals("true")) {
											((RelativeLayout.LayoutParams) view
													.getLayoutParams()).addRule(rule);
										} else {
											((RelativeLayout.LayoutParams) view
													.getLayoutParams()).removeRule(rule);
										}
									}
								}
							} else {
								// linear,frame
							}
						}
					} else if (att.contains("layout_center")) {
						// Unlike alignParent there is no parent check; "layout_centerInParent"
						// looks up "inparent", and the rule is used only if the params are
						// RelativeLayout params.
						if (view.getLayoutParams() == null) {
							view.setLayoutParams(new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT));
						}
						if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
							MapBuilder rulemap = MapBuilder.build()
									.add("vertical", RelativeLayout.CENTER_VERTICAL)
									.add("horizontal", RelativeLayout.CENTER_HORIZONTAL)
									.add("inparent", RelativeLayout.CENTER_IN_PARENT);
							Integer rule = (Integer) rulemap.get().get(att.toLowerCase().replace("layout_center", ""));
							if (rule != null) {
								if (attValue.equals("true")) {
									((RelativeLayout.LayoutParams) view
											.getLayoutParams()).addRule(rule);
								} else {
									((RelativeLayout.LayoutParams) view
											.getLayoutParams()).removeRule(rule);
								}
							}
						}
					} else if (att.equals("gravity")) {
						// Spaces are stripped, the value is split on "|" and each lowercased token
						// is looked up; unknown tokens are skipped. "center_vertical|right" gives
						// 16 | 5 = 21. The result is applied only to TextViews.
						MapBuilder map = MapBuilder.build();
						map.add("center_horizontal", Gravity.CENTER_HORIZONTAL)
								.add("clip_vertical", Gravity.CLIP_VERTICAL)
								.add("end", Gravity.END)
								.add("right", Gravity.RIGHT)
								.add("fill_vertical", Gravity.FILL_VERTICAL)
								.add("bottom", Gravity.BOTTOM)
								.add("fill", Gravity.FILL)
								.add("center_vertical", Gravity.CENTER_VERTICAL)
								.add("left", Gravity.LEFT)
								.add("top", Gravity.TOP)
								.add("clip_horizontal", Gravity.CLIP_HORIZONTAL)
								.add("fill_horizontal", Gravity.FILL_HORIZONTAL)
								.add("center", Gravity.CENTER);
						Integer gravity = null;
						String[] gravitys = attValue.replaceAll(" ", "").split("\\|");
						for (String string : gravitys) {
							Integer gra = (Integer) map.get().get(string.toLowerCase());
							if(gravity == null) {
								gravity = gra;
							}else {
								if(gra != null) {
									gravity |= gra;
								}
							}
						}
						if (gravity != null) {
							if (view instanceof TextView) {
								((TextView) view).setGravity(gravity);
							}
						}
					} else if (att.contains("layout_gravity")) {
						// Applied only as LinearLayout params gravity. Unlike the gravity branch,
						// spaces are kept, so each token must match a key exactly, and "start" is
						// also recognised here.
						MapBuilder map = MapBuilder.build();
						map.add("start", Gravity.START).add("center_horizontal", Gravity.CENTER_HORIZONTAL)
								.add("clip_vertical", Gravity.CLIP_VERTICAL)
								.add("end", Gravity.END)
								.add("right", Gravity.RIGHT)
								.add("fill_vertical", Gravity.FILL_VERTICAL)
								.add("bottom", Gravity.BOTTOM)
								.add("fill", Gravity.FILL)
								.add("center_vertical", Gravity.CENTER_VERTICAL)
								.add("left", Gravity.LEFT)
								.add("top", Gravity.TOP)
								.add("clip_horizontal", Gravity.CLIP_HORIZONTAL)
								.add("fill_horizontal", Gravity.FILL_HORIZONTAL)
								.add("center", Gravity.CENTER);
						Integer gravity = null;
						String[] gravitys = attValue.split("\\|");
						for (String string : gravitys) {
							Integer gra = (Integer) map.get().get(string.toLowerCase());
							if(gravity == null) {
								gravity = gra;
							}else {
								if(gra != null) {
									gravity |= gra;
								}
							}
						}
						if (gravity != null) {
							if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
								((LinearLayout.LayoutParams) (view
										.getLayoutParams())).gravity = gravity;
							}
						}
					} else if (att.equals("text")) {
						// The value is set verbatim, so a reference such as "@string/title"
						// appears as that literal text.
						if (view instanceof TextView) {
							((TextView) view).setText(attValue);
						}
					} else if (att.equals("hint")) {
						if (view instanceof TextView) {
							((TextView) view).setHint(attValue);
						}
					} else if (att.equals("textColorHint")) {
						// Colour references are not resolved; literals such as "#80FF0000" are
						// parsed with Color.parseColor.
						if (view instanceof TextView) {
							if (attValue.contains("@color")) {

							} else {
								((TextView) view).setHintTextColor(Color
										.parseColor(attValue));
							}
						}
					} else if (att.toLowerCase().equals("textcolor")) {
						// Both "@color" and "@android:color" references are left unresolved and
						// the colour is kept.
						if (view instanceof TextView) {
							if (attValue.contains("@color")) {

							} else {
								if (attValue.contains("@android:color")) {

								} else {
									((TextView) view).setTextColor(Color
											.parseColor(attValue));
								}
							}
						}
					} else if (att.toLowerCase().equals("textsize")) {
						if (attValue.contains("@dimen")) {

						} else if (view instanceof TextView) {
							// "dip" values go to the TextView as DIP units directly. Other units
							// pass through parseDimension first, which gives pixels.
							if (attValue.contains("dip")) {
								((TextView) view).setTextSize(
										TypedValue.COMPLEX_UNIT_DIP,
										Float.parseFloat(attValue.substring(
												0, attValue.length() - 3)));
							} else {
								((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, parseDimension(attValue));
							}
						}
					} else if (att.toLowerCase().equals("lines")) {
						// Integer resource references are ignored; literal counts are parsed with
						// Integer.parseInt.
						if (attValue.contains("@integer")) {

						} else {
							if (view instanceof TextView) {
								((TextView) view).setLines(Integer
										.parseInt(attValue));
							}
						}
					} else if (att.toLowerCase().equals("maxlines")) {
						if (attValue.contains("@integer")) {

						} else {
							if (view instanceof TextView) {
								((TextView) view).setMaxLines(Integer
										.parseInt(attValue));
							}
						}
					} else if (att.toLowerCase().equals("ellipsize")) {
						if (attValue.contains("@integer")) {

						} else {
							if (view instanceof TextView) {
								// A value outside the four keys looks up null, and
								// setEllipsize(null) turns ellipsizing off.
								MapBuilder ellipsizeMap = MapBuilder.build()
										.add("end", TextUtils.TruncateAt.END)
										.add("marquee",
												TextUtils.TruncateAt.MARQUEE)
										.add("middle",
												TextUtils.TruncateAt.MIDDLE)
										.add("start",
												TextUtils.TruncateAt.START);
								((TextView) view)
										.setEllipsize((TextUtils.TruncateAt) ellipsizeMap
												.get().get(attValue));
							}
						}
					} else if (att.toLowerCase().equals("digits")) {
						// Limits typed input to the characters listed in the value, and only on
						// EditText.
						if (view instanceof EditText) {
							((EditText) view).setKeyListener(DigitsKeyListener
									.getInstance(attValue));
						}
					} else if (att.toLowerCase().equals("orientation")) {
						if (view instanceof LinearLayout) {
							// Only "vertical" and "horizontal" are mapped.
							MapBuilder orientationMap = MapBuilder.build()
									.add("vertical", LinearLayout.VERTICAL)
									.add("horizontal", LinearLayout.HORIZONTAL);
							((LinearLayout) view)
									.setOrientation((Integer) orientationMap.get()
											.get(attValue));
						}
					} else if (att.equals("visibility")) {
						MapBuilder visibilityMap = MapBuilder.build()
								.add("visible", View.VISIBLE)
								.add("invisible", View.INVISIBLE)
								.add("gone", View.GONE);
						view.setVisibility((Integer) visibilityMap.get().get(attValue));
					} else if (att.toLowerCase().equals("id")) {
						// The view's numeric id is not set; the reference is stored under
						// R.id.tag_id with "@+id/" rewritten to "@id/", so "@+id/title" and
						// "@id/title" give the same tag.
						view.setTag(R.id.tag_id,attValue.replace("@+id/", "@id/"));
					} else if (att.toLowerCase().contains("layout_to")) {
					} else if (att.toLowerCase().equals("layout_above")) {
					} else if (att.toLowerCase().equals("layout_below")) {
					} else if (att.toLowerCase().equals("tag")) {
						// Only remembered here; binding happens after the loop so it sees every
						// other attribute already applied.
						tag = attValue;
					} else if (att.equals("numColumns")) {
						((GridView) view).setNumColumns(Integer
								.parseInt(attValue));
					} else if (att.equals("scaleType")) {
						// Names are matched one by one, with "none" treated as FIT_CENTER; any
						// other camel-case name such as "fitStart" is converted to its constant
						// FIT_START.
						if (attValue.toUpperCase().equals("NONE")) {
							((ImageView) view)
									.setScaleType(ImageView.ScaleType.FIT_CENTER);
						} else {
							if (attValue.equals("centerCrop")) {
								((ImageView) view)
										.setScaleType(ImageView.ScaleType.CENTER_CROP);
							} else {
								if (attValue.toLowerCase().equals("centerinside")) {
									((ImageView) view)
											.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
								} else {
									if (attValue.toLowerCase().equals("center")) {
										((ImageView) view)
												.setScaleType(ImageView.ScaleType.CENTER);
									} else {
										if (attValue.toLowerCase().equals("fitcenter")) {
											((ImageView) view)
													.setScaleType(ImageView.ScaleType.FIT_CENTER);
										} else {
											// "fitXY" names the constant FIT_XY.
											((ImageView) view)
													.setScaleType(ImageView.ScaleType
															.valueOf(attValue.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase()));
										}
									}
								}
							}
						}
					} else if (att.equals("textStyle")) {
						// Both "italic_bold" and "bold_italic" map to BOLD_ITALIC.
						MapBuilder map = MapBuilder.build();
						map.add("bold", Typeface.BOLD)
								.add("italic", Typeface.ITALIC)
								.add("italic_bold", Typeface.BOLD_ITALIC)
								.add("bold_italic", Typeface.BOLD_ITALIC)
								.add("normal", Typeface.NORMAL);
						((TextView) view).setTypeface(Typeface
								.defaultFromStyle((Integer) map.get(
										attValue)));
					}
				}
			}
			// The tag is bound through ViewInflater and then set as the view's plain tag, with a
			// further run binding when the view's context is a RunActivity.
			if(!TextUtils.isEmpty(tag)) {
				ViewInflater.bindTag(view,tag,view.getContext());
				view.setTag(tag);
				if(view.getContext().getClass().getSimpleName().equals("RunActivity")) {
					ViewInflater.bindRunTag(view,tag,view.getContext());
				}
			}
			if(saveXml) {
				// For a TextView with only android:text="Hi" this gives "<TextView" plus the
				// namespace declaration, then a line android:text="Hi", then "/>"; the replaceAll
				// removes blank lines.
				xml = "<"+parser.getName()+"  xmlns:android=\"http://schemas.android.com/apk/res/android\""+xml+"/>";
				xml = xml.replaceAll("\n\n","\n");
				view.setTag(R.id.xml,xml);
			}
			return this;
		}

		/**
		 * Returns whether the file exists after handling. A non-image file that reads as empty
		 * text is deleted and false is returned; text content is left alone. An image is bound
		 * into the view, which is cast to ImageView, asynchronously with options built once per
		 * inflater.
		 */
		private boolean loadImageFile(String curpath) {
			if(new File(curpath).exists()) {
				if(!ImageFileUtil.isImage(curpath)) {
					String value = FileTextReader.readFile(view.getContext(), curpath);
					if(TextUtils.isEmpty(value) == false) {
						;
					}else {
						new File(curpath).delete();
						return false;
					}
				}else {
					if(imageOptions == null) {
						imageOptions = new ImageOptions.Builder().build();
					}
					x.image().bind((ImageView) view, curpath, new Callback.CommonCallback<Drawable>() {
						@Override
						public void onSuccess(Drawable result) {
							// When the stored snippet sizes the image with wrap_content or a
							// *_parent value, an "addline" broadcast sends the loaded bitmap's
							// width and height converted to dip.
							Bitmap bm = ((BitmapDrawable)result).getBitmap();
							String tag = (String) ((ImageView)view).getTag(R.id.xml);
							if(tag.contains("wrap_content") || tag.contains("_parent")){
								AndroidInstance.get(BroadcastBuilder.class,activity).sendAction("addline","",activity, MapBuilder.build().add("layout_width",DipUtil.px2dip(bm.getWidth())+"dip")
										.add("layout_height",DipUtil.px2dip(bm.getHeight())+"dip"), BroadcastBuilder.Starttype.broadcast);
							}
						}
						@Override
						public void onFinished() {}
						@Override
						public void onError(Throwable ex, boolean isOnCallback) {
						}
						@Override
						public void onCancelled(Callback.CancelledException cex) {}
					});
				}
			}
		
			// For an image file this is true as soon as the file exists, before the asynchronous
			// load finishes.
			return new File(curpath).exists();
		}
	}

	public View getRootView() {
		return rootView;
	}
	/**
	 * Copied into every ViewElement, so snippet storage is on by default for every element.
	 */
	boolean saveXml = true;
	View rootView;
	/**
	 * Walks the pull events once, creating views at start tags and closing containers at end tags,
	 * then attaches the first view to rootParent. retView, if given, is reused for the first
	 * element only.
	 */
	@SuppressLint("NewApi")
	public XmlLayoutInflater parseXml(final XmlPullParser parser,
			ViewGroup rootParent, View retView) throws IOException,
			IllegalAccessException, NoSuchFieldException, XmlPullParserException {
		try {
			// Moves past the prolog and whitespace to the first start tag; a failure is printed
			// and the walk starts from the current event.
			parser.nextTag();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Open containers, outermost at the bottom; a container is attached to the one beneath it
		// only when popped.
		Stack<ViewGroup> stack = new Stack<ViewGroup>();
		View root = null;
		boolean first = true;
		String xml = "";
		while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
			String elementName = parser.getName();
			// Events without a name, such as text between tags, just advance; an unnamed end tag
			// closes a container only when the supplied view was a container.
			if (elementName == null) {
				if (parser.getEventType() == XmlPullParser.END_TAG) {
					if (retView instanceof ViewGroup) {
						if (stack.size() > 1) {
							ViewGroup finished = stack.pop();
							stack.peek().addView(finished);
						} else {
							stack.empty();
						}
					}
				}
				parser.next();
				continue;
			}

			if (parser.getEventType() == XmlPullParser.START_TAG
					|| parser.getEventType() == XmlPullParser.START_DOCUMENT) {
				// Only the first element gets rootParent and retView, because retView is cleared
				// at the end of each pass. Later elements get the open group as their parent.
				ViewElement viewElement = new ViewElement(parser, (first ? rootParent : stack.isEmpty() ? null : stack.peek()), retView, xml);
				viewElement.setSaveXml(saveXml);
				viewElement = viewElement.createView();
				View view = viewElement.getView();
				// The first view created becomes root and rootView, whether supplied or
				// instantiated.
				if (root == null) {
					rootView = view;
					root = view;
				}
				first = false;
				xml = viewElement.getXml();
				// AdapterViews are not pushed, so their child tags are added to the enclosing
				// container instead. Other views are added before applyAttributes runs, so they
				// receive the container's default params first.
				if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
					stack.push((ViewGroup) view);
				} else {
					if (stack.size() > 0) {
						stack.peek().addView(view);
					}
				}
				// Only NoSuchMethodException is handled here; other exceptions from attribute
				// handling leave parseXml, and inflate reports them.
				try {
					viewElement.applyAttributes();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			} else if (parser.getEventType() == XmlPullParser.END_TAG) {
				String name = parser.getName();
				if(!name.contains(".")) {
					if (name.endsWith("SurfaceView") || name.matches("View|ViewStub|TextureView")) {
						name = "android.view." + name;
					} else {
						name = "android.widget." + name;
					}
				}
				View view = null;
				try {
					view = (View) Class
							.forName(name)
							.getConstructor(Context.class)
							.newInstance(
									activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// An AdapterView was never pushed, so its end tag pops nothing.
				if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
					// When only the outermost container is left it stays on the stack, since
					// Stack.empty() only reports emptiness.
					if (stack.size() > 1) {
						ViewGroup finished = stack.pop();
						stack.peek().addView(finished);
					} else {
						stack.empty();
					}
				}
			}
			parser.next();
			// Cleared after every event, so only the first element can receive the supplied view.
			retView = null;
		}
		// A detached root is added to rootParent, a root under another parent is moved, and one
		// already under rootParent is left in place.
		if (rootParent != null && root != null) {
			if (root.getParent() == null) {
				rootParent.addView(root);
			} else {
				if (root.getParent() != rootParent) {
					((ViewGroup) root.getParent()).removeView(root);
					rootParent.addView(root);
				}
			}
		}
		return this;
	}

	/**
	 * A value of -1 keeps that side's current padding: with 4 on every side, applyPadding(v, -1,
	 * 8, -1, -1) gives 4, 8, 4, 4. A parsed padding of exactly -1 therefore changes nothing.
	 */
	public void applyPadding(View view, int left, int top, int right, int bottom) {
		int paddingLeft = view.getPaddingLeft();
		int paddingRight = view.getPaddingRight();
		int paddingTop = view.getPaddingTop();
		int paddingBottom = view.getPaddingBottom();
		if(left != -1) {
			paddingLeft = left;
		}
		if(top != -1) {
			paddingTop = top;
		}
		if(right != -1) {
			paddingRight = right;
		}
		if(bottom != -1) {
			paddingBottom = bottom;
		}
		
		view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}
	private boolean loadImages = true;
	/**
	 * Built on first image load in loadImageFile and shared by later loads through this inflater.
	 */
	private ImageOptions imageOptions;
	/**
	 * Any exception during parsing or attribute handling goes to CrashHandler and this inflater is
	 * still returned; rootView then holds whatever root was created before the failure.
	 */
	public XmlLayoutInflater inflate(String xml, ViewGroup rootParent,
			View retView) {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();

			parser.setInput(new StringReader(xml));
			return parseXml(parser, rootParent, retView);
		} catch (Exception e) {
			CrashHandler.handleException(e);
		}
		return this;
	}

	/**
	 * Converts a dimension string to pixels, tested in suffix order: "" or "dip" gives 0, "12dip"
	 * and "12dp" go through DisplayUtils, "10px" gives 10, "50%" gives half the screen width (540
	 * on a 1080-pixel screen) and a bare "12" gives 12. match and wrap values give the
	 * LayoutParams constants, and a bare decimal such as "1.5" throws NumberFormatException.
	 */
	float parseDimension(String attValue) {
		if (attValue.trim().replace("dip", "").equals("")) {
			return 0;
		} else {

			if (attValue.endsWith("dip")) {
				return DisplayUtils.dipToPx(Float.parseFloat(attValue.substring(0, attValue.length() - 3)));
			} else {
				if (attValue.endsWith("dp")) {
					return DisplayUtils.dp2px(Float.parseFloat(attValue.substring(0, attValue.length() - 2)));
				} else {
					if (attValue.endsWith("sp")) {
						return DisplayUtils.sp2px(Float.parseFloat(attValue.substring(0, attValue.length() - 2)));
					} else {
						if (attValue.endsWith("px")) {
							return (Integer.parseInt(attValue.substring(0, attValue.length() - 2)));
						} else {
							if (attValue.endsWith("%")) {
								return (int) (Float.parseFloat(attValue.substring(0, attValue.length() - 1)) / 100 * DisplayUtils.getScreenWidth());
							} else {
								if (attValue.contains("match_parent") || attValue.contains("fill_parent")) {
									return ViewGroup.LayoutParams.MATCH_PARENT;
								} else {
									if (attValue.contains("wrap_content")) {
										return ViewGroup.LayoutParams.WRAP_CONTENT;
									} else {
										return Integer.parseInt(attValue);
									}
								}
							}
						}
					}
				}
			}
		}

	}
}
