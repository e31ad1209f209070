package com.ralvorix.citizensportal;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.ralvorix.others.Utils;

import annotation.NonNull;
import compat.PermissionCompat;
import java.util.ArrayList;
import java.util.Objects;
import locationservices.LocationProviderClient;
import app.model.Contact;

public class NewComplaintActivity extends AppCompatActivity

{
    private LocationProviderClient fusedLocationClient;
    private ArrayList<Contact> allList = new ArrayList<>();

    String extraFieldDrop_id="",extraFieldDrop_name="";

    // Replaces any earlier value stored for the same extra field id.
    public void onExtraFieldClick(String val,String name,String id) {

        if(allList.size()>0)
        {
            for(int i=0;i<allList.size();i++)
            {
                String temp_id=allList.get(i).getId();
                if(Objects.equals(temp_id, id))
                {
                    // Only the first entry with this id is removed, so the list holds at most one
                    // entry per id as long as entries are added only here. The replaced entry
                    // moves to the end.
                    allList.remove(allList.get(i));
                    break;
                }

            }

        }
        allList.add(new Contact(val, name, id));
    }

    public void onExtraFieldDropDownClick(
        String dropDownValuesTag,
        String name,
        String id_
    ) {

        ArrayList<String> item_Dropdown = new ArrayList<>();
        // The id and name are stored even when the tag is empty and no picker opens.
        this.extraFieldDrop_id=id_;
        this.extraFieldDrop_name=name;


        if (!dropDownValuesTag.isEmpty()) {
            // split drops trailing empty items but keeps leading and middle ones: "a,b," gives [a,
            // b], while ",a" gives ["", a].
            String[] itemsArray = dropDownValuesTag.split(",");
            item_Dropdown = new ArrayList<>();

            for (int i = 0; i < itemsArray.length; i++) {
                item_Dropdown.add(itemsArray[i]);
            }
        }

        if (item_Dropdown.size() > 0) {
            Intent i = new Intent(this, FilterListActivity.class);
            i.putExtra("tag", Utils.dropDownValuesTag);
            i.putExtra("parent", "");
            i.putStringArrayListExtra("object",item_Dropdown);
            // The choice comes back under request code Utils.codeFive.
            startActivityForResult(i, Utils.codeFive);
        }
    }


    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 90) {
            if (iArr.length > 0 && iArr[0] == 0) {
                accessMediaFiles();
                return;
            } else {
                Toast.makeText(this, "Permission required to access media files.", 0).show();
                return;
            }
        } else if (i != 1000) {
            return;
        } else {
            // An empty result array, as when the request is cancelled, counts as denied.
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(this, "Permission denied", 0).show();
            } else if (PermissionCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && PermissionCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                // neither location permission is held
            } else {
                this.fusedLocationClient.getLastLocation().addOnSuccessListener(NewComplaintActivity.this,
                        location -> NewComplaintActivity.this.onLocationResult(location));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the register in onResume, so the receiver is active only while this
        // screen is in the foreground.
        uploadReceiver.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        uploadReceiver.register(this);
    }


}
