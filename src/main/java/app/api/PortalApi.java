/*
 * Retrofit turns each abstract method into an HTTP request against the base URL of the Retrofit
 * instance that builds the proxy, and because no path has a leading slash, each path is appended
 * to that base URL's path. A method only builds a Call, and nothing is sent until the caller runs
 * execute() or enqueue(). A Call runs once and is cloned to retry. Request fields go in as a
 * string map that the Retrofit converter serializes as the body. Where a session token is needed,
 * the caller passes it on every call rather than the client adding it. Replies come back as a raw
 * ResponseBody, so each caller parses and closes it.
 */
package app.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Backend endpoints of the citizen portal. Methods taking a token header
 * expect it in the "Authorization" header.
 */
public interface PortalApi {

    /**
     * Every endpoint returns the same Call<ResponseBody> type, so the signature says nothing about a
     * reply's shape. Every body is a Map<String, String>, so numeric ids and flags must be put in
     * as text.
     */
    @POST("lists/languages")
    Call<ResponseBody> getLanguages();

    @POST("announcements/inbox/save-history")
    Call<ResponseBody> saveAnnouncementHistory(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Takes a filter body but no token, so the request goes out without credentials.
     */
    @POST("lists/corruption-popup-two")
    Call<ResponseBody> getCorruptionPopupTwo(@Body Map<String, String> jsonBody);

    @POST("suggestions/lists/level-one")
    Call<ResponseBody> getSuggestionLevelOne();

    /**
     * The lists/ and suggestions/lists/ trees are separate. This path says level-smart-search,
     * while getSuggestionLevelsSmartSearch uses levels-smart-search under the other prefix.
     */
    @POST("lists/level-smart-search")
    Call<ResponseBody> getLevelSmartSearch();

    /**
     * Every method under mbalert/incident/ takes a token header. Only
     * mbalert/lists/emergency-numbers goes without one.
     */
    @POST("mbalert/incident/put/report-found")
    Call<ResponseBody> putReportFound(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/level-one-general")
    Call<ResponseBody> getLevelOneGeneral();

    /**
     * Paired with listClosedSuggestions on its own path, and both have the same parameter shape,
     * so switching between open and closed lists changes only the method called.
     */
    @POST("suggestions/v3/suggestion/list")
    Call<ResponseBody> listSuggestions(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Shares its path and signature with getDroppedComplaint, so the two build identical requests.
     * Editing one path leaves the other unchanged.
     */
    @POST("citizenportal/v3/complaint/dropped/details")
    Call<ResponseBody> getDroppedComplaintDetails(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("mbalert/incident/get/district-listing-details")
    Call<ResponseBody> getDistrictListingDetails(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * This guidance lookup and getAllowedDepartments go without a token, while addQuery under the
     * same guidance/v3 prefix needs one.
     */
    @POST("guidance/v3/faqs-by-department")
    Call<ResponseBody> getFaqsByDepartment(@Body Map<String, String> jsonBody);

    /**
     * This is not getSuggestionCategories, which posts to suggestions/lists/categories. Both take
     * a body and no token.
     */
    @POST("lists/categories")
    Call<ResponseBody> getCategories(@Body Map<String, String> jsonBody);

    @POST("mbalert/incident/put/provide-information")
    Call<ResponseBody> putProvideInformation(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("mbalert/incident/get/district-wise-listing")
    Call<ResponseBody> getDistrictWiseListing(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * The location lookups for provinces, districts, tehsils and countries are all untokenized.
     * Only getCountries takes no body, and the other three send a filter map.
     */
    @POST("lists/tehsils")
    Call<ResponseBody> getTehsils(@Body Map<String, String> jsonBody);

    @POST("citizenportal/v3/complaint/dropped/details")
    Call<ResponseBody> getDroppedComplaint(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Sibling of dropReviewComplaint. Both post under complaint/dropped/ with a token and differ
     * only in the last path segment.
     */
    @POST("citizenportal/v3/complaint/dropped/drop-my-complaint")
    Call<ResponseBody> dropMyComplaint(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("suggestions/v3/suggestion/list-closed")
    Call<ResponseBody> listClosedSuggestions(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * The profile, username and password updates sit under citizenportal/v3/citizen/update.
     * updateEmail instead posts to v2/citizens/update/email, with a different version prefix and a
     * plural segment.
     */
    @POST("citizenportal/v3/citizen/update/profile")
    Call<ResponseBody> updateProfile(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Every feedback endpoint takes a token: this check, registerFeedback, submitPositiveFeedback
     * and submitNegativeFeedback.
     */
    @POST("citizenportal/v3/complaint/feedback/check-already-registered-or-not")
    Call<ResponseBody> checkFeedbackRegistered(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("mbalert/incident/get/report-found-comments")
    Call<ResponseBody> getReportFoundComments(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/complaint/feedback/register")
    Call<ResponseBody> registerFeedback(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Popups one and two send a body, but popup three takes none, so it goes out as an empty POST.
     */
    @POST("lists/corruption-popup-three")
    Call<ResponseBody> getCorruptionPopupThree();

    /**
     * Needs both a body and the token. Building or running this Call does not touch any token the
     * app has stored locally.
     */
    @POST("citizenportal/v3/citizen/logout")
    Call<ResponseBody> logout(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * The reset endpoints take no token. Both bypassport and bycnic have a matching -save path,
     * called through saveBypassPassportReset and saveCnicPasswordReset.
     */
    @POST("citizenportal/v3/citizen/reset-password/bypassport")
    Call<ResponseBody> resetPasswordByPassport(@Body Map<String, String> jsonBody);

    @POST("lists/districts")
    Call<ResponseBody> getDistricts(@Body Map<String, String> jsonBody);

    /**
     * Level lookups come in plain and general forms. The level-one variants, including
     * getSuggestionLevelOne, take no body, while every level-two variant posts a map.
     */
    @POST("lists/level-one")
    Call<ResponseBody> getLevelOne();

    @POST("lists/level-two-general")
    Call<ResponseBody> getLevelTwoGeneral(@Body Map<String, String> jsonBody);

    /**
     * trackDroppedComplaintAuthorized has the same path, signature and token header, so despite
     * the different names both calls build the same request.
     */
    @POST("citizenportal/v3/complaint/dropped/track")
    Call<ResponseBody> trackDroppedComplaint(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/departments-list-districtwise")
    Call<ResponseBody> getDepartmentsDistrictwise(@Body Map<String, String> jsonBody);

    /**
     * Unlike the rest of the interface, this uses GET rather than POST and takes no body. Switching
     * it to POST changes how the request is described, not just its name.
     */
    @GET("citizens/pages/terms-and-conditions")
    Call<ResponseBody> getTermsAndConditions();

    /**
     * All five crt/ endpoints take a body and a token: check, track status, save, checklist and
     * acceptance.
     */
    @POST("crt/check-volunteer")
    Call<ResponseBody> checkVolunteer(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * The profile option lists take no arguments, so repeated calls send identical requests. These
     * are qualifications, professions, religions, blood groups and mobile operators.
     */
    @POST("lists/qualifications")
    Call<ResponseBody> getQualifications();

    @POST("lists/citizen-identity-popup")
    Call<ResponseBody> getCitizenIdentityPopup();

    @POST("citizenportal/v3/citizen/reset-password/bycnic")
    Call<ResponseBody> resetPasswordByCnic(@Body Map<String, String> jsonBody);

    /**
     * The availability checks for a mobile number and for a username or email are untokenized, and
     * so are registerCitizen and login.
     */
    @POST("citizenportal/v3/citizen/check-mobileno-availability")
    Call<ResponseBody> checkMobileNoAvailability(@Body Map<String, String> jsonBody);

    /**
     * The path segment custom_fields uses an underscore, unlike the hyphenated paths elsewhere.
     * Renaming it to match the others changes the URL the server receives.
     */
    @POST("lists/custom_fields")
    Call<ResponseBody> getCustomFields(@Body Map<String, String> jsonBody);

    @POST("lists/religions")
    Call<ResponseBody> getReligions();

    @POST("citizenportal/v3/citizen/reset-password/bypassport-save")
    Call<ResponseBody> saveBypassPassportReset(@Body Map<String, String> jsonBody);

    /**
     * Sent without a token, unlike getCitizenDashboard, which carries one.
     */
    @POST("lists/dashboard-icon-popup")
    Call<ResponseBody> getDashboardIconPopup(@Body Map<String, String> jsonBody);

    @POST("lists/professions")
    Call<ResponseBody> getProfessions();

    /**
     * The suggestion list, details, track and register calls carry the token. The
     * suggestions/lists/ lookups do not.
     */
    @POST("suggestions/v3/suggestion/details")
    Call<ResponseBody> getSuggestionDetails(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("suggestions/lists/levels-smart-search")
    Call<ResponseBody> getSuggestionLevelsSmartSearch();

    @POST("citizenportal/v3/complaint/dropped/track")
    Call<ResponseBody> trackDroppedComplaintAuthorized(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("guidance/v3/allow-department-list")
    Call<ResponseBody> getAllowedDepartments(@Body Map<String, String> jsonBody);

    @POST("citizenportal/v3/complaint/feedback/negative")
    Call<ResponseBody> submitNegativeFeedback(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/citizen/update/username")
    Call<ResponseBody> updateUsername(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Messages live under citizenportal/v3/messages/inbox, while announcements use
     * announcements/inbox without that prefix. Both have save-history, list and show paths.
     */
    @POST("citizenportal/v3/messages/inbox/save-history")
    Call<ResponseBody> saveMessageHistory(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Open, closed and dropped complaints are listed through three separate paths: list,
     * list-closed and dropped/list. Each takes a body and a token.
     */
    @POST("citizenportal/v3/complaint/list")
    Call<ResponseBody> listComplaints(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("suggestions/lists/level-two")
    Call<ResponseBody> getSuggestionLevelTwo(@Body Map<String, String> jsonBody);

    @POST("citizenportal/v3/complaint/track")
    Call<ResponseBody> trackComplaint(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("suggestions/v3/suggestion/register")
    Call<ResponseBody> registerSuggestion(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/citizen/citizen-app-dashboard")
    Call<ResponseBody> getCitizenDashboard(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("crt/track-volunteer-status")
    Call<ResponseBody> trackVolunteerStatus(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * The body is a flat string map, so any structured or multi-part data has to be flattened into
     * single text values before it is put in.
     */
    @POST("citizenportal/v3/complaint/register")
    Call<ResponseBody> registerComplaint(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Shares the verification/ prefix with verifyMobile and verifyEmail, and all three need the
     * token.
     */
    @POST("citizenportal/v3/citizen/verification/generate-code")
    Call<ResponseBody> generateVerificationCode(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Takes no arguments and no token, whereas saveContactUs under the same contactus/ prefix
     * needs both.
     */
    @POST("citizenportal/v3/contactus/reason-list")
    Call<ResponseBody> getContactReasons();

    @POST("mbalert/incident/get/provide-info-comments")
    Call<ResponseBody> getProvideInfoComments(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/messages/inbox/show")
    Call<ResponseBody> showMessage(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/messages/inbox/list")
    Call<ResponseBody> listMessages(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/tutorials")
    Call<ResponseBody> getTutorials();

    /**
     * Both popup-text lookups take the token: this withdraw one and getReviewPopupText under
     * complaint/review/popup/text.
     */
    @POST("citizenportal/v3/complaint/withdraw/popup/text")
    Call<ResponseBody> getWithdrawPopupText(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/complaint/list-closed")
    Call<ResponseBody> listClosedComplaints(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("suggestions/v3/suggestion/track")
    Call<ResponseBody> trackSuggestion(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/complaint/feedback/positive")
    Call<ResponseBody> submitPositiveFeedback(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/level-two")
    Call<ResponseBody> getLevelTwo(@Body Map<String, String> jsonBody);

    @POST("announcements/inbox/list")
    Call<ResponseBody> listAnnouncements(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/countries")
    Call<ResponseBody> getCountries();

    @POST("mbalert/incident/get/my-listing")
    Call<ResponseBody> getMyListing(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("crt/save-volunteer-selection-checklist")
    Call<ResponseBody> saveVolunteerSelectionChecklist(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/corruption-popup-one")
    Call<ResponseBody> getCorruptionPopupOne(@Body Map<String, String> jsonBody);

    /**
     * This is annotated with GET like getTermsAndConditions, and takes neither body nor token.
     */
    @GET("citizens/pages/team-credits")
    Call<ResponseBody> getTeamCredits();

    @POST("citizenportal/v3/complaint/dropped/drop-review-complaint")
    Call<ResponseBody> dropReviewComplaint(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/blood-groups")
    Call<ResponseBody> getBloodGroups();

    /**
     * The one mbalert path with neither body nor token, so the caller needs no session token for
     * it.
     */
    @POST("mbalert/lists/emergency-numbers")
    Call<ResponseBody> getEmergencyNumbers();

    @POST("guidance/v3/add-query")
    Call<ResponseBody> addQuery(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/citizen/verification/verify-email")
    Call<ResponseBody> verifyEmail(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/citizen/login")
    Call<ResponseBody> login(@Body Map<String, String> jsonBody);

    @POST("citizenportal/v3/citizen/reset-password/bycnic-save")
    Call<ResponseBody> saveCnicPasswordReset(@Body Map<String, String> jsonBody);

    /**
     * getTargetOfficerList posts to the sibling target-officer-list path, and both need the token.
     */
    @POST("citizenportal/v3/complaint/get/target-officer")
    Call<ResponseBody> getTargetOfficer(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/complaint/dropped/list")
    Call<ResponseBody> listDroppedComplaints(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("announcements/inbox/show")
    Call<ResponseBody> showAnnouncement(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/provinces")
    Call<ResponseBody> getProvinces(@Body Map<String, String> jsonBody);

    /**
     * This relative path resolves against the same base URL, so v2 replaces the citizenportal/v3
     * prefix rather than sitting under it.
     */
    @POST("v2/citizens/update/email")
    Call<ResponseBody> updateEmail(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/citizen/verification/verify-mobile")
    Call<ResponseBody> verifyMobile(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("crt/save-volunteer")
    Call<ResponseBody> saveVolunteer(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("mbalert/incident/get/activities-history")
    Call<ResponseBody> getActivitiesHistory(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("mbalert/incident/create")
    Call<ResponseBody> createIncident(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("lists/mobile-operators")
    Call<ResponseBody> getMobileOperators();

    @POST("citizenportal/v3/complaint/review/popup/text")
    Call<ResponseBody> getReviewPopupText(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Details of dropped complaints come from complaint/dropped/details instead, through
     * getDroppedComplaintDetails or getDroppedComplaint.
     */
    @POST("citizenportal/v3/complaint/details")
    Call<ResponseBody> getComplaintDetails(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/contactus/save")
    Call<ResponseBody> saveContactUs(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/citizen/check-username-email-availability")
    Call<ResponseBody> checkUsernameEmailAvailability(@Body Map<String, String> jsonBody);

    @POST("suggestions/lists/categories")
    Call<ResponseBody> getSuggestionCategories(@Body Map<String, String> jsonBody);

    @POST("citizenportal/v3/complaint/citizen-comment")
    Call<ResponseBody> addCitizenComment(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/citizen/register")
    Call<ResponseBody> registerCitizen(@Body Map<String, String> jsonBody);

    @POST("crt/save-volunteer-acceptance")
    Call<ResponseBody> saveVolunteerAcceptance(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Needs the token, unlike the reset-password paths, which are called without one.
     */
    @POST("citizenportal/v3/citizen/update/password")
    Call<ResponseBody> updatePassword(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    @POST("citizenportal/v3/complaint/get/target-officer-list")
    Call<ResponseBody> getTargetOfficerList(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);

    /**
     * Pairs with getMyListing, just as getDistrictListingDetails pairs with
     * getDistrictWiseListing, and all four require the token.
     */
    @POST("mbalert/incident/get/my-listing-details")
    Call<ResponseBody> getMyListingDetails(@Body Map<String, String> jsonBody, @Header("Authorization") String tokenHeader);
}
