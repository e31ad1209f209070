package com.ralvorix.citizensportal;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import com.ralvorix.views.InfoDialogFragment;
import java.util.ArrayList;

import permission.PermissionListener;
import permission.PermissionRequestBuilder;
import org.michaelbel.bottomsheet.BottomSheet;

/**
 * Attachment picker screen for a new complaint. Each label array is paired by index with an icon
 * array, and the click handlers read the tapped position as a fixed index into that order.
 * Reordering a label array without its icon array and the matching `which` checks sends the user
 * to the wrong picker.
 */
public class NewComplaintActivity extends AppCompatActivity {
    /**
     * Positions 0 to 3 are tested as `which == 0` (image), `1` (video), `2` (audio) and `3` (file)
     * in the outer click handler. An inserted or reordered entry shifts every branch after it.
     */
    String[] items = {"Image", "Video", "Audio", "File"};
    /**
     * Shared by the image and video sub-sheets. Index 0 always leads to the camera runner and
     * index 1 to the gallery runner, so the two entries must stay in this order.
     */
    String[] items_camera_gallery = {"Camera", "Gallery"};
    /**
     * Used only by the audio sub-sheet. Index 0 starts the recorder and index 1 opens audio from
     * the gallery.
     */
    String[] items_audio_gallery = {"Recoder", "Audio"};
    /**
     * Paired with `items_audio_gallery`, not with the video sheet. Keep it the same length and
     * order as those labels.
     */
    int[] icons_vedio = {R.drawable.audio, R.drawable.ic_music};
    /**
     * Same length and order as `items`, so each attachment type shows beside its own icon.
     */
    int[] icons = {R.drawable.image, R.drawable.video, R.drawable.audio, R.drawable.file_new};
    /**
     * Same length and order as `items_camera_gallery`.
     */
    int[] icons_camera_gallery = {R.drawable.camera, R.drawable.gallery};


    // Shows the attachment type picker, then asks for the permissions the chosen source needs on this Android version.
    private void open_attachment_bottomsheet() {
        // The first sheet only routes to a second sheet or to the file branch. No picker opens
        // until the user has chosen a type, then a source, and every needed permission is granted.
        new BottomSheet.b_2(this).O("CHOOSE ATTACHMENT").k(2).H(items, icons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // There is no final else. A position outside 0 to 3 does nothing.
                if (which == 0) {
                    // Inside an anonymous listener, `this` is the listener, so the activity is
                    // named explicitly wherever a context is needed. The inner `which` shadows the
                    // outer one and refers only to the camera/gallery choice on this sheet.
                    new BottomSheet.b_2(NewComplaintActivity.this).O("CHOOSE FROM").k(2).H(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // Below API 23 there are no runtime permission prompts;
                                // permissions are settled at install. The camera opens straight
                                // away, the same call `onGranted` makes on newer versions.
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.runOpenCameraImage(NewComplaintActivity.this);
                                } else {
                                    // Branches go from newest to oldest API level. The last else
                                    // takes every level from 23 up that no earlier test matched,
                                    // so a new range must be inserted above it, not appended.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        // From API 33, image read access is its own permission,
                                        // READ_MEDIA_IMAGES, rather than the broad storage
                                        // permission. The older branches below ask for
                                        // READ_EXTERNAL_STORAGE instead.
                                        String locationDownloads = Manifest.permission.READ_MEDIA_IMAGES;
                                        String locationMediaStore = Manifest.permission.CAMERA;
                                        // From API 34 the user can grant access to only some
                                        // photos and videos; this permission covers that partial
                                        // grant. On 33 it does not exist, so the `== 33` branch
                                        // leaves it out.
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        // `check()` starts the request, and the result comes back
                                        // later through the listener. The camera is opened only
                                        // from `onGranted`, never right after `check()` returns,
                                        // so nothing here may assume permission is held yet.
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(locationDownloads, locationMediaStore, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                // On denial, an explanatory dialog is shown instead
                                                // of the camera. The user has to pick the attachment
                                                // again to get another prompt.
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                // The confirm callback is empty. Confirming neither
                                                // retries the request nor reopens a picker.
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                // Every denial dialog in this screen uses the tag
                                                // "permission", so code that looks the fragment up
                                                // by tag cannot tell which attachment type it came
                                                // from.
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_IMAGES;
                                        String locationMediaStore = Manifest.permission.CAMERA;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(locationDownloads, locationMediaStore).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32) {
                                        String imageLocationManifest = String.valueOf(Build.VERSION.SDK_INT);
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        // ACCESS_MEDIA_LOCATION exists from API 29. It governs
                                        // access to location metadata stored inside photos, which
                                        // is why these branches request it only from 29 on.
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 29) {
                                        String imageLocationManifest = String.valueOf(Build.VERSION.SDK_INT);
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            } else if (which == 1) {
                                // Gallery path for images: the same version ladder as the camera,
                                // but none of its branches request CAMERA.
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.runOpenGalleryImage(NewComplaintActivity.this);
                                } else {
                                    String imageLocationManifest = String.valueOf(Build.VERSION.SDK_INT);
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_IMAGES;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        // On API 34, full or partial photo access is requested;
                                        // either grant reaches `onGranted` only if the listener
                                        // reports success.
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(locationDownloads, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        // On API 33 only READ_MEDIA_IMAGES is asked for before the
                                        // gallery opens.
                                        String locationDownloads = Manifest.permission.READ_MEDIA_IMAGES;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(locationDownloads).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32) {
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestWriteStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, imageManifestWriteStorage).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryImage(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            }
                        }
                    }).W();
                } else if (which == 1) {
                    // The video sub-sheet reuses the image labels and icons, so index 0 is always
                    // the video camera and index 1 the video gallery.
                    new BottomSheet.b_2(NewComplaintActivity.this).O("CHOOSE FROM").k(2).H(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // Same rule as for images: below API 23 the video camera opens
                                // with no prompt.
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.runOpenCameraVideo(NewComplaintActivity.this);
                                } else {
                                    // Every video camera branch includes RECORD_AUDIO. A denied
                                    // microphone goes to the denial dialog just like a denied
                                    // camera, and recording does not start.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String manifestCamera = Manifest.permission.CAMERA;
                                        String manifestmanust_read = Manifest.permission.READ_MEDIA_VIDEO;
                                        String manifestmustaudio = Manifest.permission.RECORD_AUDIO;
                                        // Partial media selection is requested alongside full
                                        // video access on API 34.
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;

                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(manifestCamera, manifestmanust_read, manifestmustaudio, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        // On API 33, video read access is READ_MEDIA_VIDEO,
                                        // separate from the image permission used on the image
                                        // paths.
                                        String manifestCamera = Manifest.permission.CAMERA;
                                        String manifestmanust_read = Manifest.permission.READ_MEDIA_VIDEO;
                                        String manifestmustaudio = Manifest.permission.RECORD_AUDIO;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(manifestCamera, manifestmanust_read, manifestmustaudio).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32) {
                                        // API 30 and 31: camera and microphone plus broad storage
                                        // read and media location. That is four permissions in one
                                        // request.
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String audiRecordAudio = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, audiRecordAudio, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 29) {
                                        // API 29 repeats the 30–31 set as a separate copy.
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String audiRecordAudio = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, audiRecordAudio, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        // Remaining levels from 23 up swap ACCESS_MEDIA_LOCATION
                                        // for WRITE_EXTERNAL_STORAGE. For example, API 28 asks for
                                        // camera, microphone, read and write storage.
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String audiRecordAudio = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestWriteExternal = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, audiRecordAudio, imageManifestREAD_EXTERNAL, imageManifestWriteExternal).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenCameraVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            } else if (which == 1) {
                                // Video gallery path: below API 23 the picker opens directly.
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.runOpenGalleryVideo(NewComplaintActivity.this);
                                } else {
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        // Despite its name, this holds READ_MEDIA_VIDEO, not
                                        // READ_EXTERNAL_STORAGE.
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_MEDIA_VIDEO;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        // On API 33 only READ_MEDIA_VIDEO is requested before the
                                        // gallery opens.
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_MEDIA_VIDEO;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32) {
                                        // API 29 through 31 share one request: broad storage read
                                        // plus media location.
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifestWriteExternal = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        String audioManifestREAD_EXTERNAL = Manifest.permission.READ_MEDIA_VIDEO;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestWriteExternal, audioManifestREAD_EXTERNAL).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryVideo(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            }
                        }
                    }).W();
                } else if (which == 2) {
                    // The audio sub-sheet takes its labels from `items_audio_gallery` and its
                    // icons from `icons_vedio`. Index 0 starts the recorder and index 1 opens
                    // audio from the gallery.
                    new BottomSheet.b_2(NewComplaintActivity.this).O("CHOOSE FROM_audio").k(2).H(items_audio_gallery, icons_vedio, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // Below API 23 the recorder starts directly with no prompt.
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.runOpenAudioRecorder(NewComplaintActivity.this);
                                } else {
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        // From API 33, audio read access is READ_MEDIA_AUDIO,
                                        // separate from the image and video media permissions.
                                        String locationDownloads = Manifest.permission.READ_MEDIA_AUDIO;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(locationDownloads, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenAudioRecorder(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_AUDIO;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(locationDownloads).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenAudioRecorder(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32) {
                                        // Despite its name, this holds RECORD_AUDIO; the name
                                        // ending in "s" two lines down holds
                                        // ACCESS_MEDIA_LOCATION. Check values, not names, before
                                        // editing either set.
                                        String imageManifestACCESS_MEDIA = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIAs = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        String manifestWakeLOck = Manifest.permission.WAKE_LOCK;

                                        // The order here is microphone, storage read, media
                                        // location, wake lock. The denial list passed to
                                        // `onDenied` is not used, so the order has no effect on
                                        // what the user sees.
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestACCESS_MEDIA, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIAs, manifestWakeLOck).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenAudioRecorder(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 29) {
                                        // API 29 asks for the same four permissions as the 30–31
                                        // branch.
                                        String imageManifestACCESS_MEDIA = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIAs = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        String manifestWakeLOck = Manifest.permission.WAKE_LOCK;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestACCESS_MEDIA, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIAs, manifestWakeLOck).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenAudioRecorder(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        // Remaining levels from 23 up ask for the microphone,
                                        // storage write and wake lock, but not storage read.
                                        String imageManifestACCESS_MEDIA = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestACCESS_MEDIAs = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        String manifestWakeLOck = Manifest.permission.WAKE_LOCK;

                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestACCESS_MEDIA, imageManifestACCESS_MEDIAs, manifestWakeLOck).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenAudioRecorder(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            } else if (which == 1) {
                                // Audio gallery path: below API 23 the audio picker opens
                                // directly.
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.runOpenGalleryAudio(NewComplaintActivity.this);
                                } else {
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_AUDIO;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(locationDownloads, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryAudio(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        // On API 33 only READ_MEDIA_AUDIO is requested.
                                        String locationDownloads = Manifest.permission.READ_MEDIA_AUDIO;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(locationDownloads).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryAudio(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32) {
                                        // API 29 through 31 share one request: broad storage read
                                        // plus media location.
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryAudio(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        // Remaining levels from 23 up ask for
                                        // WRITE_EXTERNAL_STORAGE alone before the audio gallery
                                        // opens.
                                        String imageManifest = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifest).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                NewComplaintActivity.runOpenGalleryAudio(NewComplaintActivity.this);
                                            }

                                            @Override
                                            public void onDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            }
                        }
                    }).W();
                } else if (which == 3) {
                    // The file path prompts only on API 23 up to and including 32. Below 23 and
                    // from 33 on it goes straight to the file runner with no request.
                    if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                        String imageManifestREAD_EXTERNAL_FILE = Manifest.permission.READ_EXTERNAL_STORAGE;
                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                        // The same READ_EXTERNAL_STORAGE value is passed twice here, together with
                        // ACCESS_MEDIA_LOCATION. The file runner is reached only through
                        // `onGranted` in this range.
                        PermissionRequestBuilder.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL_FILE, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\\n\\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                            @Override
                            public void onGranted() {
                                NewComplaintActivity.runOpenFile(NewComplaintActivity.this);
                            }

                            @Override
                            public void onDenied(ArrayList<String> deniedPermissions) {
                                // The file branch reuses the same denial text and dialog tag as
                                // the media branches.
                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                                infoFragment.show(getSupportFragmentManager(), "permission");
                            }
                        }).check();
                    } else {
                        // Reached below API 23 and from API 33 upward. The file runner is called
                        // with no permission check in either case.
                        NewComplaintActivity.runOpenFile(NewComplaintActivity.this);
                    }
                }

            }
        }).W();
    }

}
