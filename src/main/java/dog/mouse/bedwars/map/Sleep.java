package dog.mouse.bedwars.map;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Sleep extends AppCompatActivity {
    /**
     * Request codes passed to requestPermissions and matched again in the switch in
     * onRequestPermissionsResult: 10 continues the copy, 20 continues the open.
     */
    final int requestWriteCode = 10;
    final int requestReadCode = 20;

    private TextView descriptionText;
    private RelativeLayout favoriteLayout;
    private ImageView favoriteIcon;
    private TextView nameText;
    private Button installButton;
    /**
     * Cache of DBH.getFavorites(), refreshed after each toggle so contains() matches the database.
     */
    private List<String> favoriteModes;
    private ImageView backButton;
    private ModeMinecraft mode;
    private File modFile;
    private ImageView previewImage;
    /**
     * Content URI of the copied file, set by checkModFile or copyModFile; the open intent reads
     * it, so it must be set before the i_stal branch runs.
     */
    private Uri fileUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d);
        // If the "afas" extra is absent, mode is null and the getName() call below throws.
        mode = (ModeMinecraft) getIntent().getSerializableExtra("afas");
        initViews();
        // Runs after initViews because it sets favoriteIcon's image.
        loadFavoriteState();

        nameText.setText(mode.getName());
        descriptionText.setText(mode.getDescription());
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        // This directory must be the same one copyModFile writes into, or checkModFile would never
        // find the copied file.
        File directory = contextWrapper.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
        modFile = new File(directory, mode.getFile());
        checkModFile();
        AssetManager assetManager = getAssets();
        // If the preview asset is missing, the IOException is swallowed and the image view stays
        // empty.
        try (InputStream imageStream = assetManager.open("solo/"+ mode.getPreview())) {
            Bitmap image = BitmapFactory.decodeStream(imageStream);
            previewImage.setImageBitmap(image);
        } catch (IOException e) {}
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 4321 with an empty intent to the activity that started this
                // one.
                setResult(4321,new Intent());
                finish();
            }
        });
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DBH dbHelper = new DBH(Sleep.this);
                // Toggle: a listed name is removed and gets the ic_bg_ul icon, otherwise it is
                // added with ic_bg_l; the list is then reloaded from DBH in both cases.
                if (favoriteModes.contains(mode.getName())) {
                    favoriteIcon.setImageResource(R.drawable.ic_bg_ul);
                    dbHelper.deleteFavorite(mode.getName());
                    favoriteModes.clear();
                    favoriteModes = dbHelper.getFavorites();
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_bg_l);
                    dbHelper.addFavorite(mode.getName());
                    favoriteModes.clear();
                    favoriteModes = dbHelper.getFavorites();
                }
            }
        });
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the action; the d_aling label shown during showLoading matches
                // neither branch, so clicks in that 2-second window do nothing.
                if (installButton.getText().equals(getResources().getString(R.string.d_al))) {
                    if (ContextCompat.checkSelfPermission(Sleep.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        copyModFile(mode.getFile());
                    } else {
                        // Without permission, the copy resumes in onRequestPermissionsResult under
                        // requestWriteCode once the user grants it.
                        ActivityCompat.requestPermissions(Sleep.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestWriteCode);
                    }
                } else if (installButton.getText().equals(getResources().getString(R.string.i_stal))) {
                    if (ContextCompat.checkSelfPermission(Sleep.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent modIntent = new Intent(Intent.ACTION_VIEW);
                        modIntent.setDataAndType(fileUri, "application/minecraft");
                        modIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read grant lets the receiving app open the FileProvider URI, which
                        // is otherwise private to this app.
                        modIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(modIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If no app handles the file, the store listing opens through the
                            // market scheme, then through the web URL when no app handles that
                            // scheme either.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mojang.minecraftpe")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                            }
                        }
                    } else {
                        ActivityCompat.requestPermissions(Sleep.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestReadCode);
                    }
                }
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
            // Each start deletes the copied file, so checkModFile always resets the button to the
            // d_al label when the activity becomes visible, including right after onCreate.
            modFile.delete();
            checkModFile();

    }
    private void initViews() {
        descriptionText = findViewById(R.id.s_des_mode);
        nameText =findViewById(R.id.s_name_mode);
        favoriteLayout = findViewById(R.id.rrr);
        installButton = findViewById(R.id.install_donload);
        favoriteIcon = findViewById(R.id.vsd);
        backButton = findViewById(R.id.show_back);
        previewImage = findViewById(R.id.uuu);
        favoriteModes = new ArrayList<>();
    }

    private void checkModFile() {
        if (modFile.exists()) {
            installButton.setText(R.string.i_stal);
            // The authority is the package name plus ".provider"; FileProvider.getUriForFile
            // throws unless a provider with that authority covers this directory.
            fileUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider",modFile);
        } else {
            installButton.setText(R.string.d_al);
        }
    }
    private void showLoading() {
        installButton.setText(R.string.d_aling);
        // The copy has already finished synchronously; the handler only shows d_aling for 2000 ms
        // before switching to i_stal.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                installButton.setText(R.string.i_stal);
            }
        }, 2000);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2296 is checked apart from the switch: on Android 11 and later it copies only when
        // all-files access is granted, and shows a toast otherwise.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                if (!Environment.isExternalStorageManager()){
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                }
                else {copyModFile(mode.getFile());
                }
            }
        }
        switch (requestCode) {
            case requestWriteCode:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    copyModFile(mode.getFile());
                }
                break;
            case requestReadCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same open-and-fallback sequence as the i_stal branch of the click handler.
                    Intent modIntent = new Intent(Intent.ACTION_VIEW);
                    modIntent.setDataAndType(fileUri, "application/minecraft");
                    modIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    modIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(modIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mojang.minecraftpe")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                        }
                    }
                }
                break;
        }
    }
    // Copies the bundled asset into private storage and exposes it through the FileProvider.
    private void copyModFile(String s) {
        AssetManager assetManager = this.getAssets();
        InputStream inputStream = null;
        OutputStream outputStream = null;
            try {
                ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
                File directory = contextWrapper.getDir(getFilesDir().getName(), Context.MODE_PRIVATE);
                // Installed files come from the "duet/" asset folder, while previews come from
                // "solo/".
                inputStream = assetManager.open("duet/" + s);

                // Saved under the asset's own name, the same name onCreate checks through
                // mode.getFile().
                File outputFile = new File(directory, s);
                outputStream = new FileOutputStream(outputFile);
                // The URI is derived before the copy; if copyStream throws, fileUri still points
                // at this file and the label is not changed.
                fileUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider",outputFile);
                copyStream(inputStream, outputStream);
                showLoading();
            } catch (IOException e) {

            } finally {
                // Both streams are closed in finally so a failed copy does not leak them; close
                // errors are ignored.
                if (inputStream != null) {
                    try { inputStream.close();} catch (IOException e) {}
                }
                if (outputStream != null) {
                    try { outputStream.close(); } catch (IOException e) {}
                }
            }
        }

    private void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        // Writes only the len bytes read, so the last short chunk is copied exactly: a 2500-byte
        // asset goes out as 1024, 1024 and 452 bytes.
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
    }

    private void loadFavoriteState() {
        DBH dbHelper = new DBH(this);
        // The icon shows whether getName() appears in the list DBH returns.
        favoriteModes = dbHelper.getFavorites();
        if (favoriteModes.contains(mode.getName())) {
            favoriteIcon.setImageResource(R.drawable.ic_bg_l);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_bg_ul);
        }
    }
}
