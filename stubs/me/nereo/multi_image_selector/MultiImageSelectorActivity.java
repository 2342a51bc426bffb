/* Stand-in for the multi-image-selector library (not served): a grid of the device's images (MediaStore), newest
   first, with an optional camera cell. In single mode a tap returns that image; in multi mode taps check images (up
   to the count asked for) and 完成 returns them. The paths come back in EXTRA_RESULT. */
package me.nereo.multi_image_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.utils.FileUtils;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_STORAGE = 110;

    private int mode;
    private int maxCount;
    private boolean showCamera;
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * This list starts empty because the stub reads no list of already chosen paths, unlike the
     * library, whose default_list extra pre-checks them, so earlier picks have to be made again.
     */
    private final ArrayList<String> resultList = new ArrayList<>();
    private ImageAdapter adapter;
    private Button commitButton;
    private File tmpFile;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        float density = getResources().getDisplayMetrics().density;
        cellSize = Math.max(3, getResources().getDisplayMetrics().widthPixels / 3);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF21282C);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding((int) (8 * density), 0, (int) (16 * density), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        commitButton = new Button(this);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
        commitButton.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        bar.addView(commitButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    selectImage(images.get(showCamera ? position - 1 : position));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateCommit();

        String readPermission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All JPEG and PNG images go into one list, where the library also groups them by folder and
     * lets the user switch between folders.
     */
    private void loadImages() {
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void selectImage(String path) {
        if (mode == MODE_SINGLE) {
            resultList.clear();
            resultList.add(path);
            returnResult();
            return;
        }
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            Toast.makeText(this, "已经达到最高选择数量", Toast.LENGTH_SHORT).show();
            return;
        } else {
            resultList.add(path);
        }
        updateCommit();
        adapter.notifyDataSetChanged();
    }

    private void updateCommit() {
        commitButton.setText(resultList.isEmpty() ? "完成" : "完成(" + resultList.size() + "/" + maxCount + ")");
        commitButton.setEnabled(!resultList.isEmpty());
    }

    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有系统相机", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            tmpFile = FileUtils.createTmpFile(this);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpFile));
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || tmpFile == null) return;
        if (resultCode == RESULT_OK && tmpFile.length() > 0) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tmpFile)));
            if (mode == MODE_SINGLE) {
                resultList.clear();
            }
            resultList.add(tmpFile.getAbsolutePath());
            returnResult();
        } else {
            tmpFile.delete();
        }
    }

    private void returnResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            cell.setPadding(2, 2, 2, 2);
            String path = (String) getItem(position);
            if (path == null) {
                TextView camera = new TextView(context);
                camera.setText("拍摄照片");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(0xFF333333);
                cell.addView(camera);
                return cell;
            }
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image);
            Picasso.with(context).load(new File(path)).resize(cellSize, cellSize).centerCrop().into(image);
            if (mode == MODE_MULTI) {
                TextView check = new TextView(context);
                boolean selected = resultList.contains(path);
                check.setText(selected ? "✓" : "");
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(selected ? 0xFF1AAD19 : 0x66000000);
                int size = cellSize / 5;
                cell.addView(check, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
                if (selected) {
                    image.setColorFilter(0x77000000);
                }
            }
            return cell;
        }
    }
}
