/*
 * Lets the user browse storage folders below a root, filter the current folder by name, create
 * files or folders, and pick one entry, whose path is sent back in a broadcast. Every listing goes
 * through listFilesFiltered, which sets currentPath, sorts the entries and refreshes the shared
 * fileList that the adapter draws. selectedIndex points into that list and is reset by each shown
 * listing. onStart fixes rootPath and the starting folder, and the first listing waits for read
 * access. The name box serves both as the filter and as the name for new entries.
 */
package explorer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.DialogUtil;
import app.auto.runner.base.PermissionActiivty;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ToastUtil;

import list.ListBuilder;

import com.melbevo.auto.R;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ExplorerActivity extends PermissionActiivty {
    /**
     * Rows on screen as File objects; stays null until the first shown listing, which getCount
     * treats as zero rows.
     */
    List fileList;
    Dialog dialog;
    String currentPath;
    String rootPath;
    BaseAdapter adapter;
    /**
     * Keyed by the parent path of each folder opened, holding the first visible row at that
     * moment.
     */
    Map<String, Integer> scrollPositions = new TreeMap<>();
    /**
     * Position in fileList of the selected file, or -1 when nothing is selected; only files can be
     * selected, never folders.
     */
    int selectedIndex = -1;
    private String cachePath;
    /**
     * First visible row saved when the last folder was opened, restored by onBackPressed after it
     * lists the parent.
     */
    private int savedScrollPosition;
    /**
     * Kept current by the list's scroll listener.
     */
    private int firstVisibleItem;

    /**
     * Stores the chosen entry's parent folder under CACHE_PATH only when the cacheEnable extra
     * parses as true. It then finishes and broadcasts the intent's action plus "_out", the task
     * extra and an "output" entry holding the absolute path.
     */
    private void returnResult(File input) {
        String cacheEnable = getIntent().getStringExtra("cacheEnable");
        if (!TextUtils.isEmpty(cacheEnable) && Boolean.parseBoolean(cacheEnable)) {
            SPrefUtil.putValue("CACHE_PATH", input.getParent());
        }
        finish();
        BroadcastBuilder.build()
                .sendAction(getIntent().getAction() + "_out", getIntent().getStringExtra("task"), getContext(), MapBuilder.build().add("output", input.getAbsolutePath()), BroadcastBuilder.Starttype.broadcast);

    }

    /**
     * An empty filter keeps every entry, and the listing is always shown.
     */
    private List<File> listDir(String path) {
        return listFilesFiltered("", path, true);
    }

    /**
     * Lists path, keeping names that contain filter case-insensitively, and returns the sorted
     * list. It returns null after a toast when path is a strict prefix of rootPath. For example,
     * rootPath "/storage/emulated/0" and path "/storage/emulated" stop here. If listFiles returns
     * null, an empty list is returned and the screen is left as it was, although currentPath has
     * already moved.
     */
    private List<File> listFilesFiltered(final String filter, String path, boolean show) {
        if (rootPath.startsWith(path) && !rootPath.equals(path)) {
            Toast.makeText(ExplorerActivity.this, "到顶", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Set before listing, so later relists, filters and creations all act on this folder.
        currentPath = path;
        List<File> files = null;

        File[] entries = new File(path).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (TextUtils.isEmpty(filter)) return true;
                else {
                    if (pathname.getName().toLowerCase().contains(filter.toLowerCase()))
                        return true;
                    else return false;
                }
            }
        });
        if (entries == null) files = new ArrayList<>();
        else {
            files = Arrays.asList(entries);
            // directories first, then by name
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {

                    {
                        if (o1.isDirectory() && o2.isFile())
                            return -1;
                        if (o1.isFile() && o2.isDirectory())
                            return 1;
                        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
                    }


                }
            });

            if (show) {
                // A new listing holds other rows, so no file stays selected.
                selectedIndex = -1;
                if (fileList != null) fileList.clear();
                // A new list is built rather than keeping the asList view, which is fixed-size and
                // backed by the array.
                fileList = new ArrayList<>(files);
                adapter.notifyDataSetChanged();
                // With a filter active, the list jumps back to the first match.
                if (!TextUtils.isEmpty(filter) && fileList.size() > 0)
                    ((ListView) findViewById(R.id.listview)).setSelection(0);
            }
            return files;
        }
        return files;
    }

    /**
     * A path to a file lists the folder that holds it. For example, ".../Download/a.txt" lists
     * ".../Download".
     */
    private List<File> listDirOrParent(String file) {
        File f = new File(file);
        if (f.isDirectory()) return listDir(f.getAbsolutePath());
        else return listDir(f.getParent());
    }

    @Override
    public void onBackPressed() {
        // A non-empty name box is cleared first; its watcher then relists the folder without a
        // filter.
        if (!TextUtils.isEmpty(((TextView) findViewById(R.id.createfile)).getText().toString())) {
            ((TextView) findViewById(R.id.createfile)).setText("");
        } else {
            // At the root, or at any path no longer than it, back leaves the activity; otherwise
            // it climbs one level.
            if (currentPath.equals(rootPath) || currentPath.length() <= rootPath.length())
                super.onBackPressed();
            else {
                File parent = new File(currentPath).getParentFile();
                listDir(parent.getAbsolutePath());
                ((ListView) findViewById(R.id.listview)).setSelection(savedScrollPosition);
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        int requestCode = 0;
        // The first listing happens in onStart if read access is already held by then, else in
        // successPermissions once it is granted.
        this.requestPermissions(permissions, requestCode);
        setContentView(R.layout.explorer_activity_main);
        // Reads fileList at draw time, so every listing only needs notifyDataSetChanged.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return fileList == null ? 0 : fileList.size();
            }

            @Override
            public Object getItem(int position) {
                return fileList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, final View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(ExplorerActivity.this).inflate(R.layout.explorer_icon_string_item, null);
                }
                final File file = (File) getItem(position);
                // Folders get one icon and files another. Only file rows set the highlight
                // background, to the theme color when the row is selectedIndex.
                if (file.isDirectory()) {
                    ((ImageView) view.findViewById(R.id.image)).setImageResource(R.mipmap.explorer_timg);
                } else {
                    ((ImageView) view.findViewById(R.id.image)).setImageResource(R.mipmap.explorer_wbwj);
                    if (selectedIndex == position)
                        view.findViewById(R.id.cnt).setBackgroundResource(R.color.theme_color);
                    else
                        view.findViewById(R.id.cnt).setBackgroundResource(R.color.transparent);
                }

                ((TextView) view.findViewById(R.id.name)).setText(file.getName());

                view.invalidate();

                final View itemView = view;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening a folder saves the current scroll row before listDir replaces
                        // fileList.
                        if (file.isDirectory()) {
                            savedScrollPosition = firstVisibleItem;
                            scrollPositions.put(file.getParent(), firstVisibleItem);
                            {
                                listDir(file.getAbsolutePath());
                            }
                        } else {
                            // selectedIndex is a position in the current fileList; relisting
                            // resets it.
                            if (selectedIndex == position) {
                                itemView.findViewById(R.id.cnt).setBackgroundResource(R.color.transparent);
                                selectedIndex = -1;
                            } else {
                                selectedIndex = position;
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                return view;
            }
        };
        ((EditText) findViewById(R.id.createfile)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit relists currentPath filtered by the full text, which also clears any
                // selection.
                listFilesFiltered(s.toString(), currentPath, true);
            }
        });

        ((ListView) findViewById(R.id.listview)).setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ExplorerActivity.this.firstVisibleItem = firstVisibleItem;
            }
        });

        findViewById(R.id.bottombar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the selected file, or the folder on screen when no file is selected.
                if (selectedIndex != -1)
                    returnResult((File) fileList.get(selectedIndex));
                else returnResult(new File(currentPath));
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The text in the name box is the name of the entry to create; with an empty box
                // the button does nothing.
                final String fileName = ((TextView) findViewById(R.id.createfile)).getText().toString();

                if (TextUtils.isEmpty(fileName)) {
                    return;
                }

                // Offers a choice between a folder and a file. The row's title text decides which
                // one is created below currentPath.
                dialog = DialogUtil.createListDialog("新建", view, android.R.color.holo_orange_light, ListBuilder.build()
                                .add("文件夹")
                                .add("文件")
                                .get(), new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                                String title = ((TextView) view1.findViewById(R.id.name)).getText().toString();
                                if (title.equals("文件夹")) {
                                    try {

                                        new File(currentPath + "/" + fileName).mkdirs();
                                    } catch (Exception e) {
                                        ToastUtil.live((Activity) view.getContext()).toast("创建发生错误");
                                        e.printStackTrace();
                                    }
                                    // The folder is relisted so the new entry is in the list that
                                    // is searched.
                                    List<File> fileList = listDir(currentPath);
                                    // A non-negative result is the new entry's row, and
                                    // setSelection scrolls to it.
                                    final int i = Collections.binarySearch(fileList, new File(currentPath + "/" + fileName), new Comparator<File>() {
                                        @Override
                                        public int compare(File o1, File o2) {
                                            return o1.getAbsolutePath().compareTo(o2.getAbsolutePath());
                                        }
                                    });
                                    ((ListView) findViewById(R.id.listview)).setSelection(i);
                                } else if (title.equals("文件")) {
                                    try {
                                        new File(currentPath + "/" + fileName).createNewFile();
                                    } catch (IOException e) {
                                        ToastUtil.live((Activity) view.getContext()).toast("创建发生错误");
                                        e.printStackTrace();
                                    }
                                    List<File> fileList = listDir(currentPath);
                                    final int i = Collections.binarySearch(fileList, new File(currentPath + "/" + fileName), new Comparator<File>() {
                                        @Override
                                        public int compare(File o1, File o2) {
                                            return o1.getAbsolutePath().compareTo(o2.getAbsolutePath());
                                        }
                                    });
                                    ((ListView) findViewById(R.id.listview)).setSelection(i);
                                }
                                // The list is then narrowed to entries whose names contain the
                                // typed name, so the new entry is listed.
                                listFilesFiltered(fileName, currentPath, true);

                                dialog.dismiss();
                                dialog.cancel();
                                // Cleared so each press builds a fresh dialog.
                                dialog = null;
                            }
                        }

                        , R.layout.title_listview);
                dialog.show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Storage access granted after onStart: the folder is listed now. An answer that comes before
     * onStart (a second request while one is pending is answered at once) leaves it to onStart.
     */
    @Override
    public void successPermissions() {
        if (currentPath != null) {
            listDirOrParent(currentPath);
            ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The "params" extra is read as a Map of strings.
        Serializable serializableExtra = getIntent().getSerializableExtra("params");
        cachePath = getIntent().getStringExtra("CACHE_PATH");
        String cacheEnable = serializableExtra != null ? ((String) ((Map) serializableExtra).get("cacheEnable")) : null;
        String emptyEnable = serializableExtra != null ? ((String) ((Map) serializableExtra).get("EmptyFileCheckable")) : null;
        if (!TextUtils.isEmpty("")) {
            rootPath = new File("").getAbsolutePath();
        } else {
            // The storage root becomes the lower bound for browsing and for going back.
            rootPath = StoragePathUtil.getStorageRoot(this);
        }

        // The CACHE_PATH extra picks the starting folder; otherwise browsing starts at the storage
        // root. A later start keeps the folder that is on screen.
        if (currentPath == null) {
            if (!TextUtils.isEmpty(cachePath)) {
                currentPath = new File(cachePath).getAbsolutePath();
            } else {
                currentPath = StoragePathUtil.getStorageRoot(this);
            }
        }
        // Without read access nothing is listed here. The first time, the folder is listed and the
        // adapter attached; on later starts the existing rows are only redrawn.
        if (PermissionUtil.hasPermission(this, (Manifest.permission.READ_EXTERNAL_STORAGE))) {
            if (fileList == null) {

                listDirOrParent(currentPath);

                ((ListView) findViewById(R.id.listview)).setAdapter(adapter);

            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }


}
