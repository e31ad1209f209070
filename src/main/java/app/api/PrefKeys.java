/*
 * Supplies the string keys that name stored user, device, complaint and overseas-residency values,
 * plus one Boolean default. Every field is public, static and not final, so any class can read or
 * reassign it, and a write and a later read only meet if both use the same field's current value.
 * The literal, not the field name, is the key: several differ from their field names in spelling
 * or case.
 */
package app.api;

public class PrefKeys {


    public static String citizenType = "citizenType";
    public static String userType = "userType";
    public static String networkId = "network_id";
    public static String mobileNetworkId = "mobile_network_id";
    /**
     * Unlike its neighbours this is a Boolean value, not a key name; it starts as Boolean.FALSE
     * and, being non-final, can be changed by any caller for the rest of the process.
     */
    public static Boolean defaultFlag = Boolean.FALSE;
    public static String notFirstTime = "notFirstTime";
    /**
     * The value ends in an underscore, so appending a suffix, for example "network_title_" + "7",
     * yields a separate key per item.
     */
    public static String networkTitlePrefix = "network_title_";
    public static String userExtras = "userExtras";
    public static String token = "token";
    public static String role = "role";
    public static String verifyCode = "verifyCode";
    public static String isVerified = "isVerified";
    public static String isLogin = "isLogin";
    public static String isUserRegExtras = "isUserRegExtras";
    public static String forgotPasswordCode = "forgotPasswordCode";
    public static String betaVersion = "betaVersion";
    /**
     * The value uses a capital "ID" while the field uses "Id"; only the literal "deviceRegID"
     * matters when matching stored data.
     */
    public static String deviceRegId = "deviceRegID";
    /**
     * deviceToken and deviceTokenValue differ only by letter case ("deviceToken" versus
     * "devicetoken"); Java string comparison is case-sensitive, so they name two separate entries
     * and must not be swapped.
     */
    public static String deviceToken = "deviceToken";
    public static String deviceImei = "deviceimei";
    public static String deviceName = "devicename";
    public static String deviceOs = "deviceos";
    public static String deviceTokenValue = "devicetoken";

    public static String lowVision = "lowVision";
    public static String disability = "disability";
    public static String mobileVerificationFields = "mobile_verification_feilds";
    public static String mobileVerifyAllowedToCitizen = "mobileVeifyAllowedToCitizen";




    /**
     * Like networkTitlePrefix this ends in an underscore, so appending an identifier gives each
     * extra field its own key.
     */
    public static String extraFieldDrop="EXTRA_FIELD_DROP_";

    //user preferences keys
    public static String userPref = "userPref";
    public static String userId = "userID";
    public static String userName = "userName";
    public static String userFullName = "userFullName";
    public static String userPhoto = "userPhoto";
    public static String userCnic = "userCnic";
    public static String userDob = "userDob";
    /**
     * The whole date of birth and its day, month and year parts are separate keys, so writing one
     * does not update the others.
     */
    public static String userDobDate = "userDobDate";
    public static String userDobMonth = "userDobMonth";
    public static String userDobYear = "userDobYear";
    public static String userEmail = "userEmail";
    public static String userGender = "userGender";
    public static String userPassword = "userPassword";
    /**
     * The key is "mobile_no", not "userMobile"; the number without its code is kept under a
     * second, separate key below.
     */
    public static String userMobile = "mobile_no";
    public static String userMobileWithoutPrefix = "MOBILE_NO_without_code";
    public static String userAddress = "userAddress";
    public static String userProvince = "userProvince";
    public static String userProvinceId = "userProvinceId";
    public static String userDistrict = "userDistrict";
    public static String userDistrictId = "userDistrictId";
    public static String userDistrictName = "userDistrictName";
    public static String userTehsil = "userTehsil";
    public static String userTehsilId = "userTehsilId";
    public static String professionId = "professionID";
    public static String profession = "profession";
    public static String qualificationId = "qualificationID";
    public static String qualification = "qualification";
    public static String religionId = "religionID";
    public static String religion = "religion";
    public static String bloodId = "blood_id";
    public static String bloodGroupTitle = "blood_grup_title";
    public static String userUrduName = "userUrduName";
    public static String selectCountryIdFromRegis = "select_country_id_from_regis";
    public static String userCnicVerified = "userCnicVerified";
    public static String landline = "landline";
    public static String userPhoneVerified = "userPhoneVerified";
    /**
     * Keep this literal exactly as written, with its extra "c": values saved earlier are only
     * found under this exact spelling.
     */
    public static String userEmailVerified = "userEmailcVerified";
    public static String userIsOverseas="userIsOverseas";
    public static String userEmailVerifyTutorial="userEmailVerifyTutorial";
    public static String userMobileVerifyTutorial="userMobileVerifyTutorial";



    public static String complaintId = "complaintID";
    public static String complaintExtras = "complaintExtras";

    public static String complaintList = "complaintList";
    public static String dataDashboard="dataDashboard";

    public static String pcpCreate="pcp_create";
    public static String mbaCreate="mba_create";
    public static String crtfCreate="crtf_create";
    public static String mbaProvincialListing="mba_provincial_listing";
    public static String showComplaintOfficerList="show_complaint_officer_list";
    public static String newFeatures="newFeatures";

    public static String ctfLng="ctf_lng";
    public static String ctfProvince="ctf_province";
    public static String ctfDistrict="ctf_district";
    public static String ctfTehsil="ctf_tehsil";
    public static String ctfProfession="ctf_profession";
    public static String ctfQualification="ctf_qualification";

    public static String userHealth="userHealth";
    public static String userSkills="userSkills";

    //OverSeas
    public static String userPassportNo="userPassportNo";
    public static String userNationality="userNationality";
    public static String userNationalityTitle="userNationalityTitle";

    /**
     * These residency keys hold a country and its own province, district and tehsil ids apart from
     * the home userProvinceId, userDistrictId and userTehsilId keys, so both sets can be held at
     * once.
     */
    public static String userCountryResidency = "userCountryResidency";
    public static String userCountryResidencyId = "userCountryResidencyId";
    public static String userProvinceResidencyId = "userProvinceResidencyId";
    public static String userCountryDistrictId = "userCountryDistrictId";
    public static String userCountryTehsilId = "userCountryTehsilId";


    public static String reasonAbroad = "reasonAbroad";
    public static String visitPurpose = "visitPurpose";
    public static String userRemarks = "userRemarks";
}
