#!/usr/bin/env python3
"""Stand-in for the citizens' portal server, which can't be had here.

It answers the paths of app/api/PortalApi.java that the app's jobs call, in the JSON shapes their
callers parse, and does the work for real on state that it keeps in memory, seeded from seed.json
beside it: it decodes the Base64 fields that the app encodes, checks what it is sent against what
it holds, makes codes and tokens and stores changes. What the real server would send by SMS or
email it writes to its log (standard output), where a person or a test reads it.

    python3 stubs/portal_server.py [port]        (port 8089 by default, as ApiClient.BASE_URL)
"""
import base64
import binascii
import copy
import datetime
import json
import os
import re
import secrets
import sys
import threading
import time
import urllib.parse
from email import policy
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

SEED = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json')


def log(line):
    print(line, flush=True)


def message(english_title, english_text, urdu_title, urdu_text):
    return {'english_title': english_title, 'urdu_title': urdu_title,
            'english_text': english_text, 'urdu_text': urdu_text}


def reply(success, msg, **extra):
    body = {'success': success, 'message': msg}
    body.update(extra)
    return body


def not_found(label):
    return reply(0, message('Not Found', 'No citizen is registered with this %s.' % label,
                            'ریکارڈ موجود نہیں', 'اس %s پر کوئی شہری رجسٹرڈ نہیں۔' % label))


EMAIL = re.compile(r'[^@\s]+@[^@\s]+\.[^@\s]+')   # what the stand-in takes for an email address


def bearer(authorization):
    """The token that an Authorization header ("Bearer <token>") carries."""
    return (authorization or '').replace('Bearer ', '', 1).strip()


def decode(value):
    """A field that the app sends through api.EncodingUtils; None when it isn't Base64 text."""
    try:
        return base64.b64decode(value or '', validate=True).decode('utf-8')
    except (binascii.Error, UnicodeDecodeError):
        return None


def by_id(rows, item_id):
    """The row whose id is item_id (the two compared as text), or None."""
    return next((r for r in rows if str(r['id']) == str(item_id)), None)


def own(rows, citizen, item_id):
    """The citizen's own row whose id is item_id, or None."""
    return next((r for r in rows if r['id'] == str(item_id) and r['citizen_id'] == citizen['id']), None)


def expired():
    """The answer to a call whose token the server doesn't hold (or no longer does)."""
    return {'token_success': 0,
            'message': message('Session Expired', 'Your session has expired. Please log in again.',
                               'سیشن ختم', 'آپ کا سیشن ختم ہو گیا ہے۔ دوبارہ لاگ ان کریں۔')}


def authed(work):
    """A route that needs the caller's session: work(portal, citizen, body) runs only for the
    citizen whose "Bearer <token>" the Authorization header carries."""
    def route(portal, body, token):
        citizen = portal.session(token)
        return work(portal, citizen, body) if citizen else expired()
    return route


def parse_multipart(content_type, data):
    """The text fields of a multipart/form-data body, with its files as a list of
    (field name, file name, bytes) under the key '_files'."""
    head = ('Content-Type: %s\r\n\r\n' % content_type).encode('latin-1')
    fields = {'_files': []}
    for part in BytesParser(policy=policy.HTTP).parsebytes(head + data).iter_parts():
        name = part.get_param('name', header='content-disposition')
        payload = part.get_payload(decode=True) or b''
        if part.get_filename():
            fields['_files'].append((name, part.get_filename(), payload))
        else:
            fields[name] = payload.decode('utf-8')
    return fields


class Portal:
    """What the server holds, and the work that each path does on it."""

    def __init__(self, seed):
        self.citizens = copy.deepcopy(seed['citizens'])
        self.complaints = copy.deepcopy(seed['complaints'])
        self.drop_reasons = seed['drop_reasons']
        self.withdraw_popup = seed['withdraw_popup']
        self.reset_codes = {}   # citizen id -> the password reset code last sent
        self.tokens = {}        # token -> citizen id
        self.push_tokens = {}   # citizen id -> device push token
        self.uploads = {}       # file name under uploads/ -> bytes
        self.base_url = ''      # http://localhost:<port>/, set when serving
        self.guidance = copy.deepcopy(seed['guidance'])
        self.queries = []       # guidance queries sent to departments
        self.faq_visits = 0     # department guidance pages served
        self.lists = copy.deepcopy(seed['lists'])   # lookup lists, by name
        self.verify_codes = {}  # (citizen id, 'email' or 'mobile') -> (value, code, operator id)
        self.lock = threading.Lock()
        self.complaint_details = seed['complaint_details']   # complaint id -> levels, place, files
        self.track_attachments = seed['track_attachments']   # history row id -> officer's files
        self.suggestions = copy.deepcopy(seed['suggestions'])
        self.uploads.update({name: base64.b64decode(data) for name, data in seed['attachment_files'].items()})
        self.volunteer_force = copy.deepcopy(seed['volunteer_force'])   # crt/: drive, records
        self.alerts = copy.deepcopy(seed['alerts'])   # missing-child alerts with their history and reports
        self.lodging = copy.deepcopy(seed['lodging'])   # categories, extra fields and officers of new complaints
        self.home = seed['dashboard']   # service tiles, their intro popups, app version, prompt settings
        self.contact_reasons = seed['contact_reasons']
        self.contact_queries = []   # what the contact form sent, each with its reference
        self.messages = copy.deepcopy(seed['inbox_messages'])   # officers' messages to citizens
        self.announcements = copy.deepcopy(seed['announcements'])   # with who may read each, and who has
        self.levels = seed['levels']   # complaint and suggestion level ones, level twos and categories
        self.review_popup = seed['review_popup']

    def find(self, key, value):
        if not value:
            return None
        return next((c for c in self.citizens if c.get(key) == value), None)

    def session(self, authorization):
        """The citizen whose token an Authorization header ("Bearer <token>") carries, or None."""
        return self.find('id', self.tokens.get(bearer(authorization)))

    def store_upload(self, file_name, data):
        """Keeps an uploaded file and gives back the URL that serves it."""
        name = '%d-%s' % (len(self.uploads) + 1, os.path.basename(file_name))
        self.uploads[name] = data
        log('Stored upload %s (%d bytes)' % (name, len(data)))
        return self.base_url + 'uploads/' + urllib.parse.quote(name)

    # -- password reset ---------------------------------------------------------------------

    def send_reset_code(self, body, key, label):
        citizen = self.find(key, decode(body.get(key)))
        if citizen is None:
            return not_found(label)
        code = '%06d' % secrets.randbelow(1000000)
        self.reset_codes[citizen['id']] = code
        log('SMS to %s: Your password reset code is %s' % (citizen['mobile'], code))
        return reply(1, message('Code Sent', 'A password reset code has been sent to your mobile number.',
                                'کوڈ بھیج دیا گیا', 'پاس ورڈ ری سیٹ کوڈ آپ کے موبائل نمبر پر بھیج دیا گیا ہے۔'))

    def save_reset(self, body, key, label):
        citizen = self.find(key, decode(body.get(key)))
        password = decode(body.get('password'))
        if citizen is None:
            return not_found(label)
        code = self.reset_codes.get(citizen['id'])
        if code is None or body.get('password_reset_code', '').strip() != code:
            return reply(0, message('Invalid Code', 'The code you entered is not valid.',
                                    'غلط کوڈ', 'آپ کا درج کردہ کوڈ درست نہیں۔'))
        if not password or len(password) < 8:
            return reply(0, message('Invalid Password', 'The password must be at least 8 characters.',
                                    'غلط پاس ورڈ', 'پاس ورڈ کم از کم 8 حروف کا ہونا چاہیے۔'))
        citizen['password'] = password
        del self.reset_codes[citizen['id']]
        log('Password of citizen %s was reset' % citizen['id'])
        return reply(1, message('Password Changed', 'Your password has been changed. Please log in.',
                                'پاس ورڈ تبدیل', 'آپ کا پاس ورڈ تبدیل ہو گیا ہے۔ براہ کرم لاگ ان کریں۔'))

    # -- session ----------------------------------------------------------------------------

    def login(self, body):
        login, password, login_type = (decode(body.get(k)) for k in ('login', 'password', 'login_type'))
        key = {'username': 'username', 'cnic': 'cnic', 'passport': 'passport_no'}.get(login_type)
        citizen = self.find(key, login) if key else None
        if citizen is None or citizen['password'] != password:
            return reply(0, message('Login Failed', 'The login or the password is not correct.',
                                    'لاگ ان ناکام', 'لاگ ان یا پاس ورڈ درست نہیں۔'))
        token = secrets.token_hex(16)
        self.tokens[token] = citizen['id']
        data = {k: v for k, v in citizen.items() if k != 'password'}
        return reply(1, message('Welcome', 'You are logged in.', 'خوش آمدید', 'آپ لاگ ان ہو گئے ہیں۔'),
                     data={'token': token, 'citizen_data': data})

    # -- guidance, help and information ------------------------------------------------------

    def allowed_departments(self, body):
        allowed = [{'department_id': d['id'], 'title': d['title']} for d in self.guidance['departments']
                   if str(d['province_id']) == str(body.get('province_id')) and d['guidance']]
        if not allowed:
            return reply(0, message('No Departments', 'No department of this government gives guidance yet.',
                                    'کوئی محکمہ نہیں', 'اس حکومت کا کوئی محکمہ ابھی رہنمائی نہیں دیتا۔'))
        return reply(1, message('Departments', 'Departments that give guidance.', 'محکمے', 'رہنمائی دینے والے محکمے۔'),
                     data=allowed)

    def departments_districtwise(self, body):
        return reply(1, message('Departments', 'Departments of the province.', 'محکمے', 'صوبے کے محکمے۔'),
                     data=[{'id': d['id'], 'title': d['title']} for d in self.guidance['departments']
                           if str(d['province_id']) == str(body.get('province_id'))])

    def faqs_by_department(self, body):
        department = str(body.get('department_id', ''))
        categories = [{'category_name': c['category_name'], 'faqs': c['faqs']}
                      for c in self.guidance['faq_categories'] if str(c['department_id']) == department]
        if not categories:
            return reply(0, message('No Guidance', 'This department has no guidance yet.',
                                    'کوئی رہنمائی نہیں', 'اس محکمے کی ابھی کوئی رہنمائی موجود نہیں۔'))
        self.faq_visits += 1
        return reply(1, message('Guidance', 'Guidance of the department.', 'رہنمائی', 'محکمے کی رہنمائی۔'),
                     data=categories)

    def dashboard(self, citizen, body):
        categories = self.guidance['faq_categories']
        stats = {'visits': str(self.faq_visits),
                 'faqs': str(sum(len(c['faqs']) for c in categories)),
                 'departments': str(len({c['department_id'] for c in categories}))}
        return reply(1, message('Dashboard', 'Your dashboard.', 'ڈیش بورڈ', 'آپ کا ڈیش بورڈ۔'),
                     data=dict(self.home_dashboard(citizen), faqs_stats=stats, zainab_alert_stats=self.alert_stats()))

    def add_query(self, citizen, body):
        department = next((d for d in self.guidance['departments']
                           if str(d['id']) == str(body.get('department_id')) and d['guidance']), None)
        query = (body.get('query') or '').strip()
        if department is None or not query:
            return reply(0, message('Not Sent', 'Choose a department and write your query.',
                                    'نہیں بھیجا گیا', 'محکمہ منتخب کریں اور اپنا سوال لکھیں۔'))
        self.queries.append({'citizen_id': citizen['id'], 'department_id': department['id'],
                             'government_id': body.get('government_id'), 'query': query})
        log('Query %d from citizen %s to department %s: %s'
            % (len(self.queries), citizen['id'], department['id'], query))
        return reply(1, message('Query Sent', 'Your query has been sent to the %s.' % department['title'],
                                'سوال بھیج دیا گیا', 'آپ کا سوال محکمے کو بھیج دیا گیا ہے۔'))

    def page(self, key, title):
        return {'status': 1, 'message': title, 'data': self.guidance[key]}

    def listing(self, key, title):
        return reply(1, message(title, title + '.', title, title + '.'), data=self.guidance[key])

    def popup(self, key):
        return reply(1, self.guidance['popups'][key])


    # -- profile and account changes ----------------------------------------------------------

    def list_reply(self, name, body, parent_key=None):
        """A lookup list, or the part of it under the parent that the body names."""
        items = self.lists.get(name, [])
        if parent_key:
            items = [i for i in items if str(i[parent_key]) == str(body.get(parent_key, ''))]
        return {'success': 1, 'data': items}

    def title_of(self, name, item_id):
        item = by_id(self.lists.get(name, []), item_id)
        return item['title'] if item else None

    @staticmethod
    def citizen_data(citizen):
        return {k: v for k, v in citizen.items() if k != 'password'}

    @staticmethod
    def not_yours():
        return reply(0, message('Not Allowed', 'You can change only your own account.',
                                'اجازت نہیں', 'آپ صرف اپنا اکاؤنٹ تبدیل کر سکتے ہیں۔'))

    def update_profile(self, citizen, body):
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        if 'full_name' in body and not body['full_name'].strip():
            return reply(0, message('Name Required', 'Please enter your full name.', 'نام درکار', 'براہ کرم اپنا پورا نام درج کریں۔'))
        if 'gender' in body and body['gender'] not in ('Male', 'Female', 'Other'):
            return reply(0, message('Gender Required', 'Please select your gender.', 'جنس درکار', 'براہ کرم اپنی جنس منتخب کریں۔'))
        if 'dob' in body:
            try:
                datetime.date.fromisoformat(body['dob'])
            except ValueError:
                return reply(0, message('Invalid Date', 'Please select a valid date of birth.', 'غلط تاریخ', 'براہ کرم درست تاریخ پیدائش منتخب کریں۔'))
        if 'mailing_address' in body and len(body['mailing_address'].strip()) < 5:
            return reply(0, message('Address Required', 'The address must be at least 5 characters.', 'پتہ درکار', 'پتہ کم از کم 5 حروف کا ہونا چاہیے۔'))
        # A picked item is stored with its title; an empty id leaves the stored one.
        picks = {'profession_id': ('professions', 'profession'), 'qualification_id': ('qualifications', 'qualification'),
                 'religion_id': ('religions', 'religion_title'), 'blood_group_id': ('blood_groups', 'blood_group_title'),
                 'mobile_operator_id': ('mobile_operators', 'mobile_operator_title'),
                 'residence_country_id': ('countries', 'residence_country_title'), 'nationality': ('countries', 'nationality_title'),
                 'province_id': ('provinces', 'province_title'), 'district_id': ('districts', 'district_title'),
                 'tehsil_id': ('tehsils', 'tehsil_title')}
        changes = {}
        for key, (name, title_key) in picks.items():
            value = str(body.get(key, '')).strip()
            if value and value != 'null':
                title = self.title_of(name, value)
                if title is None:
                    return reply(0, message('Invalid Selection', 'Please select an item from the list.', 'غلط انتخاب', 'براہ کرم فہرست سے انتخاب کریں۔'))
                changes[key], changes[title_key] = value, title
        for key in ('full_name', 'dob', 'gender', 'landline', 'mailing_address'):
            if key in body:
                changes[key] = body[key].strip()
        for key in ('visually_impaired', 'disabled'):
            if key in body:
                changes[key] = 1 if body[key] == '1' else 0
        if body.get('cnic') and not citizen.get('cnic'):
            changes['cnic'] = body['cnic']
        if body.get('email') and body['email'] != citizen['email']:
            changes['email'], changes['email_verified'] = body['email'], '0'
        citizen.update(changes)
        log('Profile of citizen %s updated: %s' % (citizen['id'], ', '.join(sorted(changes)) or 'nothing'))
        return reply(1, message('Profile Updated', 'Your profile has been updated.', 'پروفائل اپ ڈیٹ', 'آپ کی پروفائل اپ ڈیٹ ہو گئی ہے۔'),
                     data={'citizen_data': self.citizen_data(citizen)})

    def update_photo(self, citizen, body):
        photos = [f for f in body.get('_files', []) if f[0] == 'photo']
        if str(body.get('citizen_id', '')) != citizen['id']:
            return {'success': 0, 'message': 'You can change only your own photo.'}
        if not photos:
            return {'success': 0, 'message': 'No photo was sent.'}
        citizen['photo_url'] = self.store_upload(photos[0][1], photos[0][2])
        return {'success': 1, 'message': 'Your profile photo has been updated.', 'data': {'url': citizen['photo_url']}}

    def generate_code(self, citizen, body):
        kind, value = body.get('type', ''), body.get('verification_value', '').strip()
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        if kind == 'email' and not EMAIL.fullmatch(value):
            return reply(0, message('Invalid Email', 'Please enter a valid email address.', 'غلط ای میل', 'براہ کرم درست ای میل درج کریں۔'))
        if kind == 'mobile' and (not re.fullmatch(r'\+\d{8,15}', value)
                                 or self.title_of('mobile_operators', body.get('mobile_operator_id')) is None):
            return reply(0, message('Invalid Number', 'Please enter a valid mobile number and network.', 'غلط نمبر', 'براہ کرم درست موبائل نمبر اور نیٹ ورک درج کریں۔'))
        if kind not in ('email', 'mobile'):
            return reply(0, message('Invalid Request', 'Only an email or a mobile number can be verified.', 'غلط درخواست', 'صرف ای میل یا موبائل نمبر کی تصدیق ہو سکتی ہے۔'))
        code = '%06d' % secrets.randbelow(1000000)
        self.verify_codes[(citizen['id'], kind)] = (value, code, body.get('mobile_operator_id', ''))
        log('%s to %s: Your verification code is %s' % ('Email' if kind == 'email' else 'SMS', value, code))
        return reply(1, message('Code Sent', 'A verification code has been sent to %s.' % value,
                                'کوڈ بھیج دیا گیا', 'تصدیقی کوڈ %s پر بھیج دیا گیا ہے۔' % value))

    def verify_code(self, citizen, body, kind):
        sent = self.verify_codes.get((citizen['id'], kind))
        if sent is None or sent[0] != body.get('verification_value', '').strip() \
                or sent[1] != body.get('verification_code', '').strip():
            return reply(0, message('Invalid Code', 'The code you entered is not valid.', 'غلط کوڈ', 'آپ کا درج کردہ کوڈ درست نہیں۔'))
        del self.verify_codes[(citizen['id'], kind)]
        if kind == 'email':
            citizen['email'], citizen['email_verified'] = sent[0], '1'
        else:
            citizen['mobile'], citizen['mobile_verified'] = sent[0], '1'
            citizen['mobile_operator_id'] = sent[2]
            citizen['mobile_operator_title'] = self.title_of('mobile_operators', sent[2])
        log('The %s of citizen %s is verified: %s' % (kind, citizen['id'], sent[0]))
        return reply(1, message('Verified', 'Your %s has been verified.' % ('email' if kind == 'email' else 'mobile number'),
                                'تصدیق ہو گئی', 'آپ کی تصدیق ہو گئی ہے۔'))

    def update_username(self, citizen, body):
        username = body.get('username', '').strip()
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        if len(username) < 8:
            return reply(0, message('Invalid Username', 'The username must be at least 8 characters.', 'غلط یوزر نیم', 'یوزر نیم کم از کم 8 حروف کا ہونا چاہیے۔'))
        if any(c is not citizen and c['username'].lower() == username.lower() for c in self.citizens):
            return reply(0, message('Username Taken', 'This username is already taken.', 'یوزر نیم موجود ہے', 'یہ یوزر نیم پہلے سے لیا جا چکا ہے۔'))
        citizen['username'] = username
        log('Username of citizen %s is now %s' % (citizen['id'], username))
        return reply(1, message('Username Changed', 'Your username has been changed.', 'یوزر نیم تبدیل', 'آپ کا یوزر نیم تبدیل ہو گیا ہے۔'),
                     data={'citizen_data': self.citizen_data(citizen)})

    def update_password(self, citizen, body):
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        if body.get('old_password', '') != citizen['password']:
            return reply(0, message('Wrong Password', 'Your old password is not correct.', 'غلط پاس ورڈ', 'آپ کا پرانا پاس ورڈ درست نہیں۔'))
        if len(body.get('password', '')) < 8:
            return reply(0, message('Invalid Password', 'The password must be at least 8 characters.', 'غلط پاس ورڈ', 'پاس ورڈ کم از کم 8 حروف کا ہونا چاہیے۔'))
        citizen['password'] = body['password']
        log('Password of citizen %s was changed' % citizen['id'])
        return reply(1, message('Password Changed', 'Your password has been changed.', 'پاس ورڈ تبدیل', 'آپ کا پاس ورڈ تبدیل ہو گیا ہے۔'))

    def update_email(self, citizen, body):
        """The older v2 path: its message is plain text and citizen_data sits at the top."""
        email = body.get('email', '').strip()
        if str(body.get('citizen_id', '')) != citizen['id']:
            return {'success': 0, 'message': 'You can change only your own email.'}
        if not EMAIL.fullmatch(email):
            return {'success': 0, 'message': 'Please enter a valid email address.'}
        if any(c is not citizen and c['email'].lower() == email.lower() for c in self.citizens):
            return {'success': 2, 'message': 'This email is already registered with another account.'}
        citizen['email'], citizen['email_verified'] = email, '0'
        log('Email of citizen %s is now %s' % (citizen['id'], email))
        return {'success': 1, 'message': 'Your email has been changed. Please verify it.', 'citizen_data': {'email': email}}

    # -- complaint feedback, information asked for, and withdrawal ------------------------------

    def complaint(self, citizen, body):
        """The citizen's own complaint named by complaint_id, or None."""
        return own(self.complaints, citizen, body.get('complaint_id'))

    def no_complaint(self):
        return reply(0, message('Not Found', 'You have no complaint with this number.',
                                'ریکارڈ موجود نہیں', 'اس نمبر کی آپ کی کوئی شکایت موجود نہیں۔'))

    def add_track(self, complaint, from_user, to_user, remarks, attachments=()):
        track_id = str(1 + max([int(t['track_id']) for c in self.complaints for t in c['tracks']] or [0]))
        complaint['tracks'].append({
            'track_id': track_id, 'complaint_id': complaint['id'],
            'created_at': time.strftime('%Y-%m-%d %H:%M:%S'), 'from_user': from_user, 'to_user': to_user,
            'complaint_status': complaint['complaint_status'],
            'complaint_status_color': complaint['complaint_status_color'], 'remarks': remarks,
            'attachment_title': '', 'path': '', 'type': '', 'info_required': '0',
            'attachments': [{'title': title, 'attachment_url': url} for title, url in attachments]})

    def feedback_check(self, citizen, body):
        """success 1 with the feedback given on the complaint, 0 while it has none."""
        complaint = self.complaint(citizen, body)
        if complaint is None:
            return self.no_complaint()
        if not complaint['feedback']:
            return reply(0, message('No Feedback', 'No feedback has been given on this complaint yet.',
                                    'کوئی رائے نہیں', 'اس شکایت پر ابھی کوئی رائے نہیں دی گئی۔'))
        return reply(1, message('Feedback', 'Feedback on this complaint.', 'رائے', 'اس شکایت پر رائے۔'),
                     data={'feedback': complaint['feedback']})

    def feedback_register(self, citizen, body):
        """Keeps the one feedback that a closed complaint may get."""
        complaint = self.complaint(citizen, body)
        if complaint is None:
            return self.no_complaint()
        if complaint['feedback']:
            return reply(0, message('Already Registered', 'Feedback on this complaint is already registered.',
                                    'رائے پہلے سے درج ہے', 'اس شکایت پر رائے پہلے ہی درج ہو چکی ہے۔'))
        if complaint['complaint_status'] != 'Closed':
            return reply(0, message('Not Closed', 'Feedback can be given once the complaint is closed.',
                                    'شکایت بند نہیں', 'شکایت بند ہونے کے بعد رائے دی جا سکتی ہے۔'))
        try:
            star = float(body.get('star') or 0)
        except ValueError:
            star = 0
        remarks = (body.get('remarks') or '').strip()
        if not 1 <= star <= 5 or not remarks or body.get('resolution_status') not in (
                'Resolved', 'Partially Resolved', 'Not Resolved') or body.get('satisfaction_status') not in ('Yes', 'No'):
            return reply(0, message('Incomplete Feedback', 'Give stars, remarks, the resolution and your satisfaction.',
                                    'نامکمل رائے', 'ستارے، تبصرہ، حل اور اطمینان سب درج کریں۔'))
        complaint['feedback'].append({'remarks': remarks, 'resolution_status': body['resolution_status'],
                                      'satisfaction_status': body['satisfaction_status'], 'star': str(star),
                                      'created_at': time.strftime('%Y-%m-%d %H:%M:%S')})
        complaint['feedback_due'] = '0'
        return reply(1, message('Thank You', 'Your feedback has been registered.',
                                'شکریہ', 'آپ کی رائے درج کر لی گئی ہے۔'))

    def feedback_list(self, citizen, satisfied):
        """The citizen's feedback that was satisfied (positive) or not (negative), newest first;
        complaint_id carries the complaint's code, which the list shows."""
        rows = [{'complaint_id': c['complaint_code'], 'satisfaction_status': f['satisfaction_status'],
                 'resolution_status': f['resolution_status'], 'stars': f['star'],
                 'citizen_feedback': f['remarks'], 'created_at': f['created_at']}
                for c in self.complaints if c['citizen_id'] == citizen['id']
                for f in c['feedback'] if (f['satisfaction_status'] == 'Yes') == satisfied]
        rows.sort(key=lambda r: r['created_at'], reverse=True)
        return reply(1, message('Feedback', 'Your feedback.', 'رائے', 'آپ کی رائے۔'), data={'data': rows})

    def withdraw_popup_text(self, citizen, body):
        return reply(1, message('Withdraw', 'Withdraw a complaint.', 'واپسی', 'شکایت واپس لیں۔'),
                     data=dict(self.withdraw_popup, remarks_popup_dropdown_list=self.drop_reasons))

    def drop_complaint(self, citizen, body):
        """Withdraws an open complaint of the citizen for one of the reasons, with remarks."""
        complaint = self.complaint(citizen, body)
        if complaint is None:
            return self.no_complaint()
        if complaint['complaint_status'] in ('Closed', 'Dropped'):
            return reply(0, message('Not Open', 'Only an open complaint can be withdrawn.',
                                    'شکایت کھلی نہیں', 'صرف کھلی شکایت واپس لی جا سکتی ہے۔'))
        reason = by_id(self.drop_reasons, body.get('drop_by_citizen_option_id'))
        remarks = (body.get('citizen_remarks') or '').strip()
        if reason is None or len(remarks) < 30:
            return reply(0, message('Reason Required', 'Pick a reason and write at least 30 characters.',
                                    'وجہ درکار', 'وجہ منتخب کریں اور کم از کم 30 حروف لکھیں۔'))
        complaint['complaint_status'], complaint['complaint_status_color'] = 'Dropped', '#757575'
        complaint['drop_reason'], complaint['drop_remarks'] = reason['title'], remarks
        self.add_track(complaint, citizen['full_name'], '', 'Withdrawn: %s. %s' % (reason['title'], remarks))
        return reply(1, message('Complaint Withdrawn', 'Your complaint %s has been withdrawn.' % complaint['complaint_code'],
                                'شکایت واپس لے لی گئی', 'آپ کی شکایت %s واپس لے لی گئی ہے۔' % complaint['complaint_code']))

    def citizen_comment(self, citizen, body):
        """The information an officer asked for on a history row, with any files; it becomes a new
        row of the history and the request counts as answered."""
        complaint = self.complaint(citizen, body)
        if complaint is None:
            return self.no_complaint()
        asked = next((t for t in complaint['tracks'] if t['track_id'] == str(body.get('track_id'))), None)
        if asked is None or asked['info_required'] != '1':
            return reply(0, message('Not Asked', 'No information is asked for on this step.',
                                    'معلومات درکار نہیں', 'اس مرحلے پر کوئی معلومات درکار نہیں۔'))
        remarks = (body.get('remarks') or '').strip()
        if not remarks:
            return reply(0, message('Remarks Required', 'Write the information asked for.',
                                    'تفصیل درکار', 'مطلوبہ معلومات لکھیں۔'))
        files = [(name, self.store_upload(name, data)) for _, name, data in body.get('_files', [])]
        self.add_track(complaint, citizen['full_name'], asked['from_user'], remarks, files)
        asked['info_required'] = '0'
        return reply(1, message('Information Sent', 'The information has been sent to the officer.',
                                'معلومات بھیج دی گئیں', 'معلومات متعلقہ افسر کو بھیج دی گئی ہیں۔'))

    def track(self, citizen, body):
        """The complaint's history, newest first, as the history screen reads it: it takes the
        information asked for from the first row."""
        complaint = self.complaint(citizen, body)
        if complaint is None:
            return self.no_complaint()
        return reply(1, message('History', 'Complaint history.', 'تاریخ', 'شکایت کی تاریخ۔'),
                     tracks=self.history(complaint['tracks']))

    def dropped_list(self, citizen, body):
        """The citizen's withdrawn complaints, as the complaint list reads them."""
        rows = self.list_rows(self.complaints, 'complaint', citizen, ('Dropped',))
        return reply(1, message('Dropped', 'Withdrawn complaints.', 'واپس لی گئی', 'واپس لی گئی شکایات۔'), data=rows)

    # -- complaint and suggestion details, history and attachments ---------------------------

    def files(self, attachments):
        """Attachments as the screens read them: a title and the URL that serves the file."""
        return [{'title': a['title'], 'attachment_url': a.get('attachment_url') or self.base_url + 'uploads/' + a['file']}
                for a in attachments]

    def history(self, tracks):
        """History rows newest first, each with the files that its officer attached."""
        rows = sorted(tracks, key=lambda t: (t['created_at'], int(t['track_id'])), reverse=True)
        return [dict(t, attachments=self.files(t['attachments'] + self.track_attachments.get(t['track_id'], [])))
                for t in rows]

    def described(self, item, kind):
        """A complaint or suggestion with the fields of its detail screen; what it lacks is null."""
        keys = ('level_one_title', 'level_one_title_urdu', 'level_two_title', 'level_two_title_urdu', 'category_title',
                'address', 'gps_address', 'gps_latitude', 'gps_longitude', 'province', 'district', 'tehsil')
        extra = self.complaint_details.get(item['id'], {}) if kind == 'complaint' else item
        data = {k: item[k] for k in ('id', kind + '_code', kind + '_status', kind + '_status_color', 'created_at',
                                     'subject', 'details')}
        data.update({k: extra.get(k) for k in keys})
        if extra.get('country'):
            data['country'] = extra['country']
        data['attachments'] = self.files(extra.get('attachments', []))
        return data

    def complaint_details_of(self, citizen, body):
        complaint = self.complaint(citizen, body)
        if complaint is None:
            return self.no_complaint()
        return reply(1, message('Complaint', 'Complaint details.', 'شکایت', 'شکایت کی تفصیل۔'),
                     complaint=[self.described(complaint, 'complaint')])

    def dropped(self, citizen, body):
        """The citizen's complaint named by complaint_id once it is withdrawn, or None."""
        complaint = self.complaint(citizen, body)
        return complaint if complaint and complaint['complaint_status'] == 'Dropped' else None

    def not_dropped(self):
        return reply(0, message('Not Withdrawn', 'You have withdrawn no complaint with this number.',
                                'واپس نہیں لی گئی', 'اس نمبر کی کوئی شکایت آپ نے واپس نہیں لی۔'))

    def dropped_details(self, citizen, body):
        complaint = self.dropped(citizen, body)
        if complaint is None:
            return self.not_dropped()
        return reply(1, message('Withdrawn Complaint', 'Withdrawn complaint details.', 'واپس لی گئی شکایت',
                                'واپس لی گئی شکایت کی تفصیل۔'), data=[self.described(complaint, 'complaint')])

    def dropped_track(self, citizen, body):
        complaint = self.dropped(citizen, body)
        if complaint is None:
            return self.not_dropped()
        return reply(1, message('History', 'Withdrawn complaint history.', 'تاریخ', 'واپس لی گئی شکایت کی تاریخ۔'),
                     data={'tracks': self.history(complaint['tracks'])})

    def suggestion(self, citizen, body):
        """The citizen's own suggestion named by suggestion_id, or None."""
        return own(self.suggestions, citizen, body.get('suggestion_id'))

    def no_suggestion(self):
        return reply(0, message('Not Found', 'You have no suggestion with this number.',
                                'ریکارڈ موجود نہیں', 'اس نمبر کی آپ کی کوئی تجویز موجود نہیں۔'))

    def suggestion_details(self, citizen, body):
        suggestion = self.suggestion(citizen, body)
        if suggestion is None:
            return self.no_suggestion()
        return reply(1, message('Suggestion', 'Suggestion details.', 'تجویز', 'تجویز کی تفصیل۔'),
                     data=self.described(suggestion, 'suggestion'))

    def suggestion_track(self, citizen, body):
        suggestion = self.suggestion(citizen, body)
        if suggestion is None:
            return self.no_suggestion()
        return reply(1, message('History', 'Suggestion history.', 'تاریخ', 'تجویز کی تاریخ۔'),
                     data=self.history(suggestion['tracks']))


    # -- volunteer sign-up and tracking ---------------------------------------------------------

    def volunteer_record(self, citizen):
        return next((v for v in self.volunteer_force['volunteers'] if v['citizen_id'] == citizen['id']), None)

    def own_record(self, citizen, body):
        """The volunteer record of the citizen that the body names, when that is the caller, or None."""
        return self.volunteer_record(citizen) if str(body.get('citizen_id', '')) == citizen['id'] else None

    def volunteer_message(self, key):
        return message(*self.volunteer_force['messages'][key])

    def check_volunteer(self, citizen, body):
        """1: registered (track), 0: not yet and registration is open where the citizen lives,
        2: registration closed there."""
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        if self.volunteer_record(citizen):
            return reply(1, self.volunteer_message('registered'))
        if str(citizen.get('district_id', '')) in self.volunteer_force['open_districts']:
            return reply(0, self.volunteer_message('open'))
        return reply(2, self.volunteer_message('closed'))

    def save_volunteer(self, citizen, body):
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        if self.volunteer_record(citizen):
            return reply(0, self.volunteer_message('already'))
        if str(citizen.get('district_id', '')) not in self.volunteer_force['open_districts']:
            return reply(0, self.volunteer_message('closed'))
        missing = [k for k in self.volunteer_force['required'] if not str(body.get(k, '')).strip()]
        if missing:
            title, text, urdu_title, urdu_text = self.volunteer_force['messages']['missing']
            return reply(0, message(title, text + ', '.join(missing), urdu_title, urdu_text))
        record = {k: str(v) for k, v in body.items()}
        record.update(citizen_id=citizen['id'], status='0', doctor_checklist='0', checklist='',
                      role='', report_officer='', report_office='', report_date='', report_time='',
                      remarks='')
        self.volunteer_force['volunteers'].append(record)
        log('volunteer registered: citizen %s (%s, born %s), district %s, at %s,%s'
            % (citizen['id'], record.get('gender'), record.get('dob'), record['district_id'],
               record.get('latitude'), record.get('longitude')))
        return reply(1, self.volunteer_message('received'))

    def track_volunteer(self, citizen, body):
        """The application's state: the selection checklist until it is in, then the status
        (0 under review, 1 offered, 2 accepted, 3 declined) with the reporting details."""
        record = self.own_record(citizen, body)
        if record is None:
            return reply(0, self.volunteer_message('none'))
        key = 'status_' + record['status'] if record['doctor_checklist'] == '1' else 'checklist'
        fields = ('status', 'doctor_checklist', 'role', 'report_officer', 'report_office',
                  'report_date', 'report_time', 'remarks')
        return reply(1, self.volunteer_message(key), data={k: record[k] for k in fields})

    def save_volunteer_checklist(self, citizen, body):
        """One to three of the five choices; an open posting in the volunteer's district then
        makes the offer."""
        record = self.own_record(citizen, body)
        if record is None:
            return reply(0, self.volunteer_message('none'))
        checks = ''.join('1' if str(body.get(k, '0')) == '1' else '0'
                         for k in ('check_one', 'check_two', 'check_three', 'check_four', 'check_five'))
        if not 1 <= checks.count('1') <= 3:
            return reply(0, self.volunteer_message('checklist'))
        record.update(checklist=checks, doctor_checklist='1')
        posting = self.volunteer_force['postings'].get(record['district_id'])
        if posting and record['status'] == '0':
            record.update(posting, status='1')
        return reply(1, self.volunteer_message('status_' + record['status']))

    def save_volunteer_acceptance(self, citizen, body):
        record = self.own_record(citizen, body)
        if record is None:
            return reply(0, self.volunteer_message('none'))
        if record['status'] != '1':
            return reply(0, self.volunteer_message('no_offer'))
        record['status'] = '2' if str(body.get('acceptance_status', '')) == '1' else '3'
        log('volunteer offer %s: citizen %s' % ('accepted' if record['status'] == '2' else 'declined', citizen['id']))
        return reply(1, self.volunteer_message('status_' + record['status']))

    # -- missing-child alerts: case history and citizens' reports -------------------------------

    def own_alert(self, citizen, body):
        """The caller's own alert named by incident_id, or None."""
        return own(self.alerts, citizen, body.get('incident_id'))

    def no_alert(self):
        return reply(0, message('Not Found', 'You have no alert with this number.',
                                'ریکارڈ موجود نہیں', 'اس نمبر کا آپ کا کوئی الرٹ موجود نہیں۔'))

    def newest_first(self, rows):
        return [dict(r, attachments=self.files(r['attachments']))
                for r in sorted(rows, key=lambda r: (r['created_at'], r['id']), reverse=True)]

    def alert_history(self, citizen, body):
        """The alert's case stages, newest first, under its latest state."""
        alert = self.own_alert(citizen, body)
        if alert is None:
            return self.no_alert()
        tracks = self.newest_first(alert['tracks'])
        latest = {'incident_code': alert['incident_code'], 'created_at': alert['created_at']}
        if tracks:
            latest.update({k: tracks[0][k] for k in ('assigned_to_officer_title', 'case_status', 'case_stage', 'created_at')})
        return reply(1, message('History', 'Alert history.', 'تاریخ', 'الرٹ کی تاریخ۔'),
                     data={'latest_track': latest, 'tracks': tracks})

    def alert_comments(self, citizen, body, kind):
        """What citizens sent on the alert: the "child found" reports or the information given."""
        alert = self.own_alert(citizen, body)
        if alert is None:
            return self.no_alert()
        return reply(1, message('Reports', 'Citizens\' reports.', 'رپورٹس', 'شہریوں کی رپورٹس۔'),
                     data=self.newest_first(alert[kind]))

    # -- login and registration -------------------------------------------------------------

    def taken(self, key, value):
        """Whether a citizen already holds this value (compared without case) under the key."""
        value = (value or '').strip().lower()
        return bool(value) and any(str(c.get(key, '')).strip().lower() == value for c in self.citizens)

    @staticmethod
    def refusal(english_title, english_text, urdu_title, urdu_text):
        return reply(0, message(english_title, english_text, urdu_title, urdu_text))

    def mobile_availability(self, body):
        mobile = body.get('mobile_no', '').strip()
        if not re.fullmatch(r'\+?\d{8,15}', mobile):
            return self.refusal('Invalid Number', 'Please enter a valid mobile number.',
                                'غلط نمبر', 'براہ کرم درست موبائل نمبر درج کریں۔')
        if self.taken('mobile', mobile):
            return self.refusal('Number Registered', 'This mobile number is already registered. Please log in.',
                                'نمبر رجسٹرڈ ہے', 'یہ موبائل نمبر پہلے سے رجسٹرڈ ہے۔ براہ کرم لاگ ان کریں۔')
        return reply(1, message('Number Available', 'You can register with this mobile number. Press OK to continue.',
                                'نمبر دستیاب ہے', 'آپ اس موبائل نمبر سے رجسٹر ہو سکتے ہیں۔ جاری رکھنے کے لیے OK دبائیں۔'))

    def account_refusal(self, username, email):
        """Why this username and email can't open an account, or None when they can."""
        if not username:
            return self.refusal('Username Required', 'Please enter a username.', 'یوزر نیم درکار', 'براہ کرم یوزر نیم درج کریں۔')
        if self.taken('username', username):
            return self.refusal('Username Taken', 'This username is already taken.',
                                'یوزر نیم موجود ہے', 'یہ یوزر نیم پہلے سے لیا جا چکا ہے۔')
        if not EMAIL.fullmatch(email):
            return self.refusal('Invalid Email', 'Please enter a valid email address.', 'غلط ای میل', 'براہ کرم درست ای میل درج کریں۔')
        if self.taken('email', email):
            return self.refusal('Email Registered', 'This email is already registered with another account.',
                                'ای میل رجسٹرڈ ہے', 'یہ ای میل پہلے سے کسی اور اکاؤنٹ پر رجسٹرڈ ہے۔')
        return None

    def username_email_availability(self, body):
        refused = self.account_refusal(body.get('username', '').strip(), body.get('email', '').strip())
        return refused or reply(1, message('Available', 'The username and email are available.',
                                           'دستیاب', 'یوزر نیم اور ای میل دستیاب ہیں۔'))

    def register(self, body):
        """Opens the account that registration's three steps collected (the password comes plain,
        as the app decodes it before sending) and logs the new citizen in."""
        field = lambda key: body.get(key, '').strip()
        oversea = field('oversea')
        username, email, mobile = field('username'), field('email'), field('mobile')
        if field('terms_agreement') != '1':
            return self.refusal('Terms', 'Please agree with the terms and conditions.',
                                'شرائط', 'براہ کرم شرائط و ضوابط سے اتفاق کریں۔')
        if oversea not in ('0', '1', '2'):
            return self.refusal('Citizen Type', 'Please select your citizen type.', 'شہری کی قسم', 'براہ کرم اپنی شہری قسم منتخب کریں۔')
        if not field('full_name') or len(body.get('password', '')) < 8:
            return self.refusal('Incomplete', 'Your name and a password of at least 8 characters are required.',
                                'نامکمل', 'آپ کا نام اور کم از کم 8 حروف کا پاس ورڈ درکار ہے۔')
        try:
            dob = datetime.datetime.strptime(field('dob'), '%d-%m-%Y').date().isoformat()
        except ValueError:
            return self.refusal('Invalid Date', 'Please select a valid date of birth.', 'غلط تاریخ', 'براہ کرم درست تاریخ پیدائش منتخب کریں۔')
        refused = self.account_refusal(username, email)
        if refused:
            return refused
        if not mobile or self.taken('mobile', mobile):
            return self.refusal('Number Registered', 'This mobile number is already registered or missing.',
                                'نمبر رجسٹرڈ ہے', 'یہ موبائل نمبر پہلے سے رجسٹرڈ ہے یا درج نہیں۔')
        cnic, passport = field('cnic'), field('passport_no').upper()
        if oversea == '0' and (not cnic or self.taken('cnic', cnic)):
            return self.refusal('CNIC Registered', 'This CNIC is missing or already registered.',
                                'شناختی کارڈ رجسٹرڈ ہے', 'یہ شناختی کارڈ نمبر درج نہیں یا پہلے سے رجسٹرڈ ہے۔')
        if oversea != '0' and (not passport or self.taken('passport_no', passport)):
            return self.refusal('Passport Registered', 'This passport number is missing or already registered.',
                                'پاسپورٹ رجسٹرڈ ہے', 'یہ پاسپورٹ نمبر درج نہیں یا پہلے سے رجسٹرڈ ہے۔')
        if oversea == '0' and not (self.title_of('provinces', field('province_id')) and self.title_of('districts', field('district_id'))):
            return self.refusal('Address', 'Please select your province and district.', 'پتہ', 'براہ کرم اپنا صوبہ اور ضلع منتخب کریں۔')
        title = lambda name, key: self.title_of(name, field(key)) or ''
        citizen = {
            'id': str(max(int(c['id']) for c in self.citizens) + 1), 'username': username, 'password': body['password'],
            'full_name': field('full_name'), 'urdu_name': '', 'gender': field('gender'), 'dob': dob, 'email': email,
            'mobile': mobile, 'cnic': cnic, 'passport_no': passport, 'oversea': int(oversea),
            'nationality': field('nationality'), 'nationality_title': title('countries', 'nationality'),
            'residence_country_id': field('residence_country_id'),
            'residence_country_title': title('countries', 'residence_country_id'),
            'province_id': field('province_id'), 'province_title': title('provinces', 'province_id'),
            'district_id': field('district_id'), 'district_title': title('districts', 'district_id'),
            'tehsil_id': field('tehsil_id') or 'null', 'tehsil_title': title('tehsils', 'tehsil_id'),
            'mailing_address': field('mailing_address'), 'landline': '', 'remarks': field('remarks'),
            'profession_id': field('profession_id'), 'profession': title('professions', 'profession_id'),
            'qualification_id': field('qualification_id'), 'qualification': title('qualifications', 'qualification_id'),
            'religion_id': field('religion_id'), 'religion_title': title('religions', 'religion_id'),
            'visually_impaired': 0, 'disabled': 0, 'photo_url': '', 'cnic_verified': '0',
            'blood_group_id': field('blood_group_id'), 'blood_group_title': title('blood_groups', 'blood_group_id'),
            'mobile_operator_id': field('mobile_operator_id'), 'mobile_operator_title': title('mobile_operators', 'mobile_operator_id'),
            'email_verified': '0', 'mobile_verified': '0'}
        self.citizens.append(citizen)
        token = secrets.token_hex(16)
        self.tokens[token] = citizen['id']
        log('Registered citizen %s (%s)' % (citizen['id'], username))
        return reply(1, message('Registered', 'Your account has been created.', 'رجسٹریشن مکمل', 'آپ کا اکاؤنٹ بن گیا ہے۔'),
                     data={'token': token, 'citizen_data': self.citizen_data(citizen)})


    # -- lodging a complaint or suggestion ------------------------------------------------------

    def categories(self, body, kind):
        """The categories under the level two that the body names, as the category list reads them."""
        rows = [{'id': c['id'], 'title': c['title']} for c in self.levels[kind]['categories']
                if str(c['level_two_id']) == str(body.get('level_two_id', ''))]
        if not rows:
            return reply(0, message('No Categories', 'This subject has no categories.',
                                    'کوئی زمرہ نہیں', 'اس موضوع کا کوئی زمرہ نہیں۔'))
        return reply(1, message('Categories', 'Categories.', 'زمرے', 'زمرے۔'), data=rows)

    def custom_fields(self, body):
        """The extra fields that the form asks for under the level two that the body names."""
        return reply(1, message('Fields', 'Extra fields.', 'خانے', 'اضافی خانے۔'), data=self.fields_of(body))

    def fields_of(self, body):
        """The extra fields defined for the level two that the body names."""
        return [f for f in self.lodging['custom_fields'] if str(f['level_two_id']) == str(body.get('level_two_id', ''))]

    def place_officers(self, body):
        """The officers who serve the place that the body names: those of its district, and those
        who serve everywhere."""
        district = str(body.get('district_id') or '')
        return [o for o in self.lodging['officers'] if o['district_id'] is None or str(o['district_id']) == district]

    def target_officer(self, citizen, body):
        """The officer proposed for the complaint: the place's officer of its level one, else the
        place's own officer, else one who serves everywhere."""
        officers = self.place_officers(body)
        officer = (next((o for o in officers if str(o['level_one_id']) == str(body.get('level_one_id'))), None)
                   or next((o for o in officers if o['district_id'] is not None), None)
                   or next(iter(officers), None))
        if officer is None:
            return {'status': 0, 'message': 'No officer serves this place.'}
        return {'status': 1, 'message': 'Target officer',
                'data': dict(self.lodging['officer_popup'], officer_id=str(officer['id']), officer_title=officer['title'])}

    def target_officer_list(self, citizen, body):
        return {'status': 1, 'message': 'Officers',
                'data': [{'id': o['id'], 'title': o['title'], 'department': o['department']}
                         for o in self.place_officers(body)]}

    def lodge(self, citizen, body, kind):
        """Keeps a new complaint or suggestion of the citizen with its files, and gives it a code;
        it is listed for the citizen like the others. A refusal's message is text for a complaint
        and the four texts for a suggestion, as the form reads them."""
        suggestion = kind == 'suggestion'

        def refused(english, urdu):
            return reply(0, message('Not Registered', english, 'درج نہیں ہوئی', urdu) if suggestion else english)

        subject, details = (body.get('subject') or '').strip(), (body.get('details') or '').strip()
        if not subject or not details or not body.get('category_id'):
            return refused('Give the category, the subject and the details.', 'زمرہ، عنوان اور تفصیل درج کریں۔')
        # A complaint goes to the officer whom the citizen chose; a suggestion, whose form asks for
        # no officer, to the department chosen.
        if suggestion:
            receiver = by_id(self.guidance['departments'], body.get('department_id'))
            if receiver is None:
                return refused('Choose the department.', 'محکمہ منتخب کریں۔')
        else:
            receiver = by_id(self.lodging['officers'], body.get('officer_id'))
            if receiver is None:
                return refused('Choose the officer to send it to.', 'جس افسر کو بھیجنا ہے اسے منتخب کریں۔')
        fields = self.fields_of(body)
        missing = [f['title_english'] for f in fields if f['is_required'] == '1' and not (body.get(f['field_name']) or '').strip()]
        if missing:
            return refused('Fill in: %s.' % ', '.join(missing), 'تمام لازمی خانے پُر کریں۔')
        levels = self.levels['suggestions' if suggestion else 'complaints']
        named = lambda rows, key: by_id(rows, body.get(key)) or {}
        one, two = named(levels['level_one'], 'level_one_id'), named(levels['level_two'], 'level_two_id')
        category = named(levels['categories'], 'category_id')
        new_id = str(1 + max(int(r['id']) for r in self.complaints + self.suggestions))
        track_id = str(1 + max(int(t['track_id']) for r in self.complaints + self.suggestions for t in r['tracks']))
        code, now = ('SG-' if suggestion else 'PB-') + new_id, time.strftime('%Y-%m-%d %H:%M:%S')
        described = {'level_one_title': one.get('title', ''), 'level_one_title_urdu': one.get('title_urdu', ''),
                     'level_two_title': two.get('title', ''), 'level_two_title_urdu': two.get('title_urdu', ''),
                     'category_title': category.get('title', ''), 'address': body.get('address', ''),
                     'gps_address': body.get('gps_address', ''), 'gps_latitude': body.get('gps_latitude', ''),
                     'gps_longitude': body.get('gps_longitude', ''),
                     'province': self.title_of('provinces', body.get('province_id')) or '',
                     'district': self.title_of('districts', body.get('district_id')) or '',
                     'tehsil': self.title_of('tehsils', body.get('tehsil_id')) or '',
                     'attachments': [{'title': name, 'attachment_url': self.store_upload(name, data)}
                                     for _, name, data in body.get('_files', [])]}
        if not described['province']:
            described['country'] = self.title_of('countries', body.get('country_id')) or ''
        track = {'track_id': track_id, kind + '_id': new_id, 'created_at': now, 'from_user': '',
                 'to_user': receiver['title'], kind + '_status': 'Submitted', kind + '_status_color': '#1E88E5',
                 'remarks': kind.capitalize() + ' submitted.', 'attachment_title': '', 'path': '', 'type': '',
                 'info_required': '0', 'attachments': []}
        record = {'id': new_id, 'citizen_id': citizen['id'], kind + '_code': code, 'created_at': now}
        if suggestion:
            record.update({'suggestion_status': 'Submitted', 'suggestion_status_color': '#1E88E5',
                           'subject': subject, 'details': details, 'department_id': str(body['department_id'])})
            record.update(described)
            record['tracks'] = [track]
            self.suggestions.append(record)
        else:
            record.update({'complaint_type': 'Personal', 'complaint_status': 'Submitted',
                           'complaint_status_color': '#1E88E5', 'feedback_due': '0', 'subject': subject,
                           'details': details, 'tracks': [track], 'feedback': []})
            self.complaints.append(record)
            self.complaint_details[new_id] = dict(described, extra_fields={f['field_name']: body.get(f['field_name'], '')
                                                                           for f in fields})
        log('%s %s from citizen %s to %s %s with %d file(s)'
            % (kind.capitalize(), code, citizen['id'], 'department' if suggestion else 'officer', receiver['id'], len(described['attachments'])))
        word, urdu = ('suggestion', 'تجویز') if suggestion else ('complaint', 'شکایت')
        return reply(1, message('Registered', 'Your %s has been registered.' % word, 'درج ہو گئی', 'آپ کی %s درج ہو گئی ہے۔' % urdu),
                     data={kind + '_code': code, 'date': now,
                           'messages': message('%s Registered' % word.capitalize(),
                                               'Your %s %s has been sent to %s.' % (word, code, receiver['title']),
                                               '%s درج ہو گئی' % urdu, 'آپ کی %s %s متعلقہ افسر کو بھیج دی گئی ہے۔' % (urdu, code))})


    # -- home and counters dashboards ---------------------------------------------------------

    def home_dashboard(self, citizen):
        """What the home and counters dashboards show: the citizen, the service tiles, the
        counters of the citizen's complaints and suggestions with the unread badges, the app's
        latest version and the prompts that the citizen's record calls for."""
        cid = citizen['id']
        complaints = [c for c in self.complaints if c['citizen_id'] == cid]
        feedback = [f['satisfaction_status'] for c in complaints for f in c['feedback']]
        suggestions = [s for s in self.suggestions if s['citizen_id'] == cid]
        closed_suggestions = [s for s in suggestions if s['suggestion_status'] in ('Closed', 'Acknowledged')]
        settings = copy.deepcopy(self.home['settings'])
        settings['buttons']['crt'] = 'true' if str(citizen.get('district_id', '')) in \
            self.volunteer_force['open_districts'] else 'false'
        personal = ('full_name', 'gender', 'dob', 'profession_id', 'qualification_id')
        contact = ('mailing_address', 'mobile') + (('district_id',) if citizen['oversea'] == 0 else ())
        for key, fields in (('personal', personal), ('contact', contact)):
            filled = all(str(citizen.get(k, '')).strip() not in ('', 'null') for k in fields)
            settings['is_profile_updated'][key]['status'] = 1 if filled else 0
        count = lambda items: str(len(items))
        return {
            'token': next(t for t, holder in reversed(list(self.tokens.items())) if holder == cid),
            'citizen_data': self.citizen_data(citizen),
            'settings': settings,
            'complaints_stats': {
                'total': count(complaints),
                'open': count([c for c in complaints if c['complaint_status'] not in ('Closed', 'Dropped')]),
                'closed': count([c for c in complaints if c['complaint_status'] == 'Closed']),
                'dropped_complaints': count([c for c in complaints if c['complaint_status'] == 'Dropped']),
                'pending_fb': count([c for c in complaints if c['complaint_status'] == 'Closed'
                                     and c.get('feedback_due') == '1' and not c['feedback']]),
                'postive_fb': count([f for f in feedback if f == 'Yes']),
                'negative_fb': count([f for f in feedback if f != 'Yes']),
                'bubble_counts': self.bubble_counts(citizen)},
            'suggestions_stats': {'total': count(suggestions), 'open': str(len(suggestions) - len(closed_suggestions)),
                                  'closed': count(closed_suggestions)},
            'mobile_app_version': self.home['app_version'],
            'pcp_applications': self.home['applications']}

    def icon_popup(self, body):
        """The intro of the service whose tile was tapped."""
        popup = self.home['icon_popups'].get(str(body.get('dashboard_id', '')))
        if popup is None:
            return reply(0, message('Not Found', 'There is no such service.', 'ریکارڈ موجود نہیں', 'ایسی کوئی سروس موجود نہیں۔'))
        return reply(1, popup)

    def logout(self, body, authorization):
        """Ends the session that the Authorization header carries."""
        citizen = self.session(authorization)
        if citizen is None:
            return expired()
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        del self.tokens[bearer(authorization)]
        log('Citizen %s logged out' % citizen['id'])
        return reply(1, message('Logged Out', 'You have been logged out.', 'لاگ آؤٹ', 'آپ لاگ آؤٹ ہو گئے ہیں۔'))
    # -- contact us, inbox and announcements ----------------------------------------------------

    def contact_reasons_list(self):
        return {'success': 1, 'data': self.contact_reasons}

    @staticmethod
    def contact_refused(text, urdu_text):
        """A refusal as the contact form reads it: titles and texts under data."""
        return {'success': 0, 'data': {'english_title': 'Not Sent', 'urdu_title': 'نہیں بھیجا گیا',
                                       'english_message': text, 'urdu_message': urdu_text}}

    def save_contact(self, body, authorization):
        """Keeps the query and gives it a reference. Logged out, the form sends no token; one that
        it sends must be a session's."""
        citizen = None
        if re.sub(r'^Bearer\b', '', (authorization or '').strip()).strip():   # logged out: "Bearer" alone
            citizen = self.session(authorization)
            if citizen is None:
                return expired()
        reason = by_id(self.contact_reasons, body.get('Contact_us_reasons_id'))
        fields = {k: str(body.get(k) or '').strip() for k in ('mobile', 'cnic', 'passport', 'email', 'message')}
        if reason is None:
            return self.contact_refused('Please select a reason.', 'براہ کرم وجہ منتخب کریں۔')
        if not fields['mobile'] or not (fields['cnic'] or fields['passport']):
            return self.contact_refused('Please give your mobile number and your CNIC or passport number.',
                                        'براہ کرم اپنا موبائل نمبر اور شناختی کارڈ یا پاسپورٹ نمبر درج کریں۔')
        if fields['email'] and not EMAIL.fullmatch(fields['email']):
            return self.contact_refused('Please enter a valid email address.', 'براہ کرم درست ای میل درج کریں۔')
        if len(fields['message']) < 30:
            return self.contact_refused('The details must be at least 30 characters.',
                                        'تفصیل کم از کم 30 حروف کی ہونی چاہیے۔')
        reference = 'CU-%04d' % (len(self.contact_queries) + 1)
        self.contact_queries.append(dict(fields, reference=reference, reason_id=reason['id'],
                                         citizen_id=citizen['id'] if citizen else '',
                                         created_at=time.strftime('%Y-%m-%d %H:%M:%S')))
        log('Contact query %s (%s) from %s: %s' % (reference, reason['english_title'],
                                                  'citizen ' + citizen['id'] if citizen else fields['mobile'],
                                                  fields['message']))
        return reply(1, message('Query Received', 'Your query has been received. Its reference is %s.' % reference,
                                'سوال موصول', 'آپ کا سوال موصول ہو گیا ہے۔ اس کا حوالہ %s ہے۔' % reference),
                     data={'reference': reference})

    def own_message(self, citizen, body):
        return own(self.messages, citizen, body.get('id'))

    def no_item(self):
        return reply(0, message('Not Found', 'This item is not in your inbox.',
                                'ریکارڈ موجود نہیں', 'یہ آپ کے ان باکس میں موجود نہیں۔'))

    def inbox(self, citizen, body):
        """The citizen's messages, newest first, each with how often it has been opened."""
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        rows = sorted((m for m in self.messages if m['citizen_id'] == citizen['id']),
                      key=lambda m: m['created_at'], reverse=True)
        return reply(1, message('Inbox', 'Your messages.', 'ان باکس', 'آپ کے پیغامات۔'),
                     data={'data': [{'id': m['id'], 'created_at': m['created_at'], 'message': m['message'],
                                     'officer_title': m['officer_title'], 'is_message_read_count': m['read_count']}
                                    for m in rows]})

    def show_message(self, citizen, body):
        found = self.own_message(citizen, body)
        if found is None:
            return self.no_item()
        return reply(1, message('Message', 'Your message.', 'پیغام', 'آپ کا پیغام۔'),
                     data={k: found[k] for k in ('id', 'officer_title', 'message', 'created_at')})

    def read_message(self, citizen, body):
        found = self.own_message(citizen, body)
        if found is None:
            return self.no_item()
        found['read_count'] += 1
        return reply(1, message('Read', 'The message is marked read.', 'پڑھ لیا', 'پیغام پڑھا ہوا درج ہو گیا۔'))

    def own_announcement(self, citizen, body):
        return next((a for a in self.announcements if a['announcement_id'] == str(body.get('announcement_id'))
                     and citizen['id'] in a['citizen_ids']), None)

    def described_announcement(self, citizen, item):
        keys = ('announcement_id', 'category_id', 'category_title', 'title_english', 'title_urdu',
                'message_english', 'message_urdu', 'start_date')
        return dict({k: item[k] for k in keys}, attachments=self.files(item['attachments']),
                    is_announcement_read=item['read_by'].get(citizen['id']))

    def announcement_list(self, citizen, body):
        """The announcements for the citizen, newest first; is_announcement_read is when the
        citizen read one, null while unread."""
        if str(body.get('citizen_id', '')) != citizen['id']:
            return self.not_yours()
        rows = sorted((a for a in self.announcements if citizen['id'] in a['citizen_ids']),
                      key=lambda a: a['start_date'], reverse=True)
        return reply(1, message('Announcements', 'Announcements.', 'اعلانات', 'اعلانات۔'),
                     data={'data': [self.described_announcement(citizen, a) for a in rows]})

    def show_announcement(self, citizen, body):
        found = self.own_announcement(citizen, body)
        if found is None:
            return self.no_item()
        return reply(1, message('Announcement', 'Announcement.', 'اعلان', 'اعلان۔'),
                     data=self.described_announcement(citizen, found))

    def read_announcement(self, citizen, body):
        found = self.own_announcement(citizen, body)
        if found is None:
            return self.no_item()
        found['read_by'].setdefault(citizen['id'], time.strftime('%Y-%m-%d %H:%M:%S'))
        return reply(1, message('Read', 'The announcement is marked read.', 'پڑھ لیا', 'اعلان پڑھا ہوا درج ہو گیا۔'))

    def bubble_counts(self, citizen):
        """The dashboard's badges (its bubble_counts): the citizen's unread messages and
        announcements."""
        return {'inbox_count': str(sum(1 for m in self.messages
                                       if m['citizen_id'] == citizen['id'] and not m['read_count'])),
                'announcement_count': str(sum(1 for a in self.announcements
                                              if citizen['id'] in a['citizen_ids'] and citizen['id'] not in a['read_by']))}


    # -- complaint list and levels ------------------------------------------------------------

    @staticmethod
    def list_type(status):
        """What the complaint list files a row under: Dropped, Closed, or else Open."""
        return status if status in ('Dropped', 'Closed') else 'Open'

    def list_rows(self, items, kind, citizen, statuses=None):
        """The citizen's complaints or suggestions (kind), those in the given statuses only when
        statuses is given, as the complaint list reads them, newest first."""
        rows = [{'id': i['id'], kind + '_code': i[kind + '_code'], 'created_at': i['created_at'],
                 kind + '_type': self.list_type(i[kind + '_status']), kind + '_status': i[kind + '_status'],
                 kind + '_status_color': i[kind + '_status_color'], 'feedback_due': i.get('feedback_due', '0'),
                 'details': i['details']}
                for i in items if i['citizen_id'] == citizen['id']
                and (statuses is None or i[kind + '_status'] in statuses)]
        return sorted(rows, key=lambda r: r['created_at'], reverse=True)

    def complaint_list(self, citizen, statuses=None):
        return reply(1, message('Complaints', 'Your complaints.', 'شکایات', 'آپ کی شکایات۔'),
                     data=self.list_rows(self.complaints, 'complaint', citizen, statuses))

    def suggestion_list(self, citizen, statuses=None):
        return reply(1, message('Suggestions', 'Your suggestions.', 'تجاویز', 'آپ کی تجاویز۔'),
                     data=self.list_rows(self.suggestions, 'suggestion', citizen, statuses))

    def review_popup_text(self, citizen, body):
        return reply(1, message('Review', 'Review a withdrawn complaint.', 'جائزہ', 'واپس لی گئی شکایت کا جائزہ۔'),
                     data=self.review_popup)

    def review_dropped(self, citizen, body):
        """Sends a withdrawn complaint of the citizen back to its officer: it is in process again.
        The list shows the message as it comes, so it is plain text."""
        complaint = self.dropped(citizen, body)
        if complaint is None:
            return reply(0, 'You have withdrawn no complaint with this number.')
        complaint['complaint_status'], complaint['complaint_status_color'] = 'In Process', '#1E88E5'
        self.add_track(complaint, citizen['full_name'], '', 'Review of the withdrawn complaint requested.')
        return reply(1, 'Your complaint %s has been sent back for review.' % complaint['complaint_code'])

    def level_one(self, app):
        """The level ones in their order, with the level twos that the grid shows beside them."""
        levels = self.levels[app]
        ones = sorted(levels['level_one'], key=lambda l: int(l['sort_id']))
        titles = {l['id']: l['title'] for l in levels['level_one']}
        twos = [dict(l, level_one_title=titles[l['level_one_id']])
                for l in sorted(levels['level_two'], key=lambda l: int(l['sort_id'])) if l['on_level_one']]
        return reply(1, message('Categories', 'Categories.', 'زمرے', 'زمرے۔'), data=ones, leveltwo=twos)

    def level_two(self, app, body):
        """The level twos under the level one that the body names, in their order."""
        twos = [l for l in self.levels[app]['level_two'] if str(l['level_one_id']) == str(body.get('level_one_id'))]
        return reply(1, message('Categories', 'Categories.', 'زمرے', 'زمرے۔'),
                     data=sorted(twos, key=lambda l: int(l['sort_id'])))

    def smart_search(self, app):
        """Every category with its level two and level one, under a title that search matches."""
        levels = self.levels[app]
        ones = {l['id']: l for l in levels['level_one']}
        twos = {l['id']: l for l in levels['level_two']}
        rows = []
        for category in levels['categories']:
            two = twos[category['level_two_id']]
            one = ones[two['level_one_id']]
            rows.append({'smart_title': '%s - %s' % (two['title'], category['title']),
                         'level_one_id': one['id'], 'level_one_title': one['title'],
                         'level_two_id': two['id'], 'level_two_title': two['title'],
                         'category_id': str(category['id']), 'category_title': category['title'],
                         'field': two['field'], 'field_name': two['field_name'],
                         'corruption_check': one['corruption_check']})
        return reply(1, message('Search', 'Categories to search.', 'تلاش', 'تلاش کے زمرے۔'), data=rows)


    # -- missing-child alerts: reporting, listings and details ----------------------------------

    ALERT_PAGE = 10   # alerts a listing page holds
    ALERT_FIELDS = ('name', 'nick_name', 'gender', 'age', 'height', 'hair_color', 'eye_color',
                    'mark_of_identification', 'clothes', 'birth_place', 'languages_spoken', 'address',
                    'last_seen', 'missing_date_time', 'police_station', 'guardian_name',
                    'guardian_number', 'informant_child_relation')
    # the counters of the alert dashboard, each the number of alerts whose latest stage it is
    ALERT_STAGES = {'preliminary_examination': 'Preliminary Examination', 'verification': 'Verification',
                    'fir_registered': 'FIR Registered', 'investigation': 'Investigation',
                    'child_found': 'Child Found', 'issue_resolved': 'Issue Resolved',
                    'fake_report': 'Fake Report', 'duplicate': 'Duplicate'}

    def alert_stats(self):
        latest = [max(a['tracks'], key=lambda t: (t['created_at'], t['id'])) if a['tracks'] else None
                  for a in self.alerts]
        closed = sum(1 for t in latest if t and t['case_status'] == 'Closed')
        stats = {'total': len(self.alerts), 'open': len(self.alerts) - closed, 'closed': closed}
        stats.update({key: sum(1 for t in latest if t and t['case_stage'] == stage)
                      for key, stage in self.ALERT_STAGES.items()})
        return stats

    def place(self, kind, place_id):
        """A province or district of the lookup lists as the alert screens read it, or None."""
        item = by_id(self.lists[kind], place_id)
        return {'id': item['id'], 'title': item['title']} if item else None

    def alert_record(self, alert, guardian_key='guardian_name'):
        """An alert as the listings and the details read it: who posted it, where, the photos and
        the child's details, each under incident_parameters as {"parameter_value": ...}."""
        poster = self.find('id', alert['citizen_id'])
        parameters = {(guardian_key if key == 'guardian_name' else key): {'parameter_value': value}
                      for key, value in alert['parameters'].items() if value}
        return {'id': int(alert['id']), 'incident_code': alert['incident_code'],
                'created_at': alert['created_at'], 'remarks': alert['remarks'],
                'posted_by': {'id': int(poster['id']), 'full_name': poster['full_name'],
                              'profile_picture_url': poster['photo_url']},
                'province': self.place('provinces', alert['province_id']),
                'district': self.place('districts', alert['district_id']),
                'attachments': self.files(alert['attachments']), 'incident_parameters': parameters}

    def alert_page(self, alerts, body):
        """One page of alerts, newest first; the listings read the guardian as gaurdian_name."""
        alerts = sorted(alerts, key=lambda a: (a['created_at'], int(a['id'])), reverse=True)
        last_page = max(1, -(-len(alerts) // self.ALERT_PAGE))
        try:
            page = max(1, int(body.get('page_no') or 1))
        except ValueError:
            page = 1
        rows = alerts[(page - 1) * self.ALERT_PAGE:page * self.ALERT_PAGE]
        return reply(1, message('Alerts', 'Missing children alerts.', 'الرٹس', 'گمشدہ بچوں کے الرٹس۔'),
                     data={'current_page': page, 'last_page': last_page, 'total': len(alerts),
                           'data': [self.alert_record(a, 'gaurdian_name') for a in rows]})

    def district_alerts(self, citizen, body):
        return self.alert_page([a for a in self.alerts if a['district_id'] == str(body.get('district_id'))], body)

    def my_alerts(self, citizen, body):
        return self.alert_page([a for a in self.alerts if a['citizen_id'] == citizen['id']], body)

    def my_alert_details(self, citizen, body):
        alert = self.own_alert(citizen, body)
        if alert is None:
            return self.no_alert()
        return reply(1, message('Alert', 'Alert details.', 'الرٹ', 'الرٹ کی تفصیل۔'), data=self.alert_record(alert))

    def district_alert_details(self, citizen, body):
        alert = next((a for a in self.alerts if a['id'] == str(body.get('incident_id'))
                      and a['district_id'] == str(body.get('district_id'))), None)
        if alert is None:
            return reply(0, message('Not Found', 'This district has no alert with this number.',
                                    'ریکارڈ موجود نہیں', 'اس ضلع میں اس نمبر کا کوئی الرٹ موجود نہیں۔'))
        return reply(1, message('Alert', 'Alert details.', 'الرٹ', 'الرٹ کی تفصیل۔'), data=self.alert_record(alert))

    def create_alert(self, citizen, body):
        """A new alert from the two-step form, sent as JSON or as multipart with its photo in
        files[]; it is stored open, with no history yet, under the next number."""
        fields = {key: (body.get(key) or '').strip() for key in self.ALERT_FIELDS}
        fields.update(self.alert_extras(body))
        district = self.place('districts', body.get('district_id'))
        if not fields['name'] or ('gender' in body and not fields['gender']) or district is None:
            return reply(0, message('Alert Not Sent', "Give the child's name, gender and district.",
                                    'الرٹ نہیں بھیجا گیا', 'بچے کا نام، جنس اور ضلع درج کریں۔'))
        alert_id = str(max(int(a['id']) for a in self.alerts) + 1)
        photos = [{'title': 'Photo', 'attachment_url': self.store_upload(name, data)}
                  for field, name, data in body.get('_files', []) if field in ('files[]', 'photo')]
        alert = {'id': alert_id, 'incident_code': 'MBA-' + alert_id, 'citizen_id': citizen['id'],
                 'created_at': datetime.datetime.now().strftime('%Y-%m-%d %H:%M:%S'),
                 'province_id': str(body.get('province_id') or ''), 'district_id': str(district['id']),
                 'tehsil_id': str(body.get('tehsil_id') or ''), 'remarks': (body.get('remarks') or '').strip(),
                 'gps_address': body.get('gps_address', ''), 'parameters': fields, 'attachments': photos,
                 'tracks': [], 'reports_found': [], 'provided_info': []}
        self.alerts.append(alert)
        log('Alert %s from citizen %s: %s, %s (%d photo)' % (alert['incident_code'], citizen['id'],
                                                            fields['name'], district['title'], len(photos)))
        return reply(1, message('Alert Sent', 'Your alert %s for %s has been sent to the police of %s.'
                                % (alert['incident_code'], fields['name'], district['title']),
                                'الرٹ بھیج دیا گیا', 'آپ کا الرٹ %s پولیس کو بھیج دیا گیا ہے۔' % alert['incident_code']),
                     data={'incident_code': alert['incident_code']})

    # -- alert information and sightings ----------------------------------------------------------

    # what a citizen's word on an alert is listed as, by where it is kept
    REPORT_TYPES = {'provided_info': 'Sighting', 'reports_found': 'Child Found'}

    def alert_report(self, citizen, body, kind):
        """Information on any alert, or a report that its child was found, sent as JSON or as
        multipart with photos in files[]; it is kept on the alert, where its comments list it under
        the date and time given."""
        alert = by_id(self.alerts, body.get('incident_id'))
        if alert is None:
            return reply(0, message('Not Found', 'There is no alert with this number.',
                                    'ریکارڈ موجود نہیں', 'اس نمبر کا کوئی الرٹ موجود نہیں۔'))
        whereabouts = (body.get('whereabouts') or '').strip()
        location = (body.get('location') or '').strip()
        try:
            when = datetime.datetime.strptime((body.get('date_time') or '').strip(), '%Y-%m-%d %H:%M:%S')
        except ValueError:
            when = None
        if not whereabouts or not location or when is None:
            return reply(0, message('Not Sent', 'Give the details, the date and time, and the address.',
                                    'نہیں بھیجا گیا', 'تفصیل، تاریخ و وقت اور پتہ درج کریں۔'))
        rows = alert[kind]
        row = {'id': max([int(r['id']) for r in rows] or [0]) + 1, 'citizen_id': citizen['id'],
               'created_at': when.strftime('%Y-%m-%d %H:%M:%S'), 'location': location,
               'whereabouts': whereabouts, 'user_comment_types': self.REPORT_TYPES[kind],
               'attachments': [{'title': name, 'attachment_url': self.store_upload(name, data)}
                               for field, name, data in body.get('_files', []) if field == 'files[]']}
        rows.append(row)
        log('%s on alert %s from citizen %s: %s (%d photo)' % (row['user_comment_types'], alert['incident_code'],
                                                               citizen['id'], location, len(row['attachments'])))
        if kind == 'reports_found':
            return reply(1, message('Report Sent', 'Thank you. Your report on alert %s has been sent to the police.'
                                    % alert['incident_code'], 'رپورٹ بھیج دی گئی',
                                    'شکریہ۔ الرٹ %s پر آپ کی رپورٹ پولیس کو بھیج دی گئی ہے۔' % alert['incident_code']))
        return reply(1, message('Information Sent', 'Thank you. Your information on alert %s has been sent to the police.'
                                % alert['incident_code'], 'معلومات بھیج دی گئیں',
                                'شکریہ۔ الرٹ %s پر آپ کی معلومات پولیس کو بھیج دی گئی ہیں۔' % alert['incident_code']))

    # -- the alert wizard and the single-screen alert form -----------------------------------------

    # what the extended wizard (Belongings) and the single-screen form (CreateIncidentScreen) send
    # beyond the two-step form's fields; neither sends a gender, so the rule asks for one only from
    # a form that sends the field. The wizard's photo comes as "photo", the form's files as files[].
    ALERT_EXTRA_FIELDS = ('incident_type_id', 'DOB', 'cnic', 'weight', 'child_build', 'emotional_issues',
                          'drug_issue', 'education', 'interest_areas', 'footwear', 'activities',
                          'going_where', 'reason_to_go', 'car_details', 'accessed_vehicles',
                          'physical_condition', 'accessories', 'disabled', 'religion_id')

    def alert_extras(self, body):
        return {key: str(body.get(key)).strip() for key in self.ALERT_EXTRA_FIELDS
                if str(body.get(key) or '').strip()}

    # -- push tokens and app versions ------------------------------------------------------------

    def keep_push_token(self, answer, body, authorization):
        """Keeps the device's push token that a call sends, for its citizen: the session's, the one
        that a login opens or the one whose CNIC a password reset names. The server sends that
        citizen's notifications to it."""
        data = answer.get('data') if isinstance(answer.get('data'), dict) else {}
        citizen = (self.session(authorization) or self.find('id', self.tokens.get(data.get('token')))
                   or self.find('cnic', decode(body.get('cnic'))))
        token = body.get('push_token')
        if citizen and token and self.push_tokens.get(citizen['id']) != token:
            self.push_tokens[citizen['id']] = token
            log('Push token of citizen %s: %s' % (citizen['id'], token))
        return answer

    def release_version(self, body):
        """Publishes a newer build of the app with its release notes; the dashboards offer it to
        builds with a lower version code."""
        self.home['app_version'].update({k: body[k] for k in ('latestVersion', 'latestVersionCode', 'releaseNotes')})
        log('Version %s (%s) released' % (body['latestVersion'], body['latestVersionCode']))
        return reply(1, message('Released', 'Version %s is released.' % body['latestVersion'],
                                'جاری ہو گیا', 'ورژن %s جاری ہو گیا ہے۔' % body['latestVersion']))


ROUTES = {
    'citizenportal/v3/citizen/reset-password/bycnic':
        lambda p, b, t: p.send_reset_code(b, 'cnic', 'CNIC'),
    'citizenportal/v3/citizen/reset-password/bypassport':
        lambda p, b, t: p.send_reset_code(b, 'passport_no', 'passport number'),
    'citizenportal/v3/citizen/reset-password/bycnic-save':
        lambda p, b, t: p.save_reset(b, 'cnic', 'CNIC'),
    'citizenportal/v3/citizen/reset-password/bypassport-save':
        lambda p, b, t: p.save_reset(b, 'passport_no', 'passport number'),
    'citizenportal/v3/citizen/login':
        lambda p, b, t: p.login(b),
    # guidance, help and information
    'guidance/v3/allow-department-list': lambda p, b, t: p.allowed_departments(b),
    'lists/departments-list-districtwise': lambda p, b, t: p.departments_districtwise(b),
    'guidance/v3/faqs-by-department': lambda p, b, t: p.faqs_by_department(b),
    'citizenportal/v3/citizen/citizen-app-dashboard': authed(lambda p, c, b: p.dashboard(c, b)),
    'guidance/v3/add-query': authed(lambda p, c, b: p.add_query(c, b)),
    'citizens/pages/team-credits': lambda p, b, t: p.page('team_credits', 'Team credits'),
    'citizens/pages/terms-and-conditions': lambda p, b, t: p.page('terms', 'Terms and conditions'),
    'lists/tutorials': lambda p, b, t: p.listing('tutorials', 'Tutorials'),
    'mbalert/lists/emergency-numbers': lambda p, b, t: p.listing('helplines', 'Helplines'),
    'lists/corruption-popup-one': lambda p, b, t: p.popup('corruption_one'),
    'lists/corruption-popup-two': lambda p, b, t: p.popup('corruption_two'),
    'lists/corruption-popup-three': lambda p, b, t: p.popup('corruption_three'),
    'lists/citizen-identity-popup': lambda p, b, t: p.popup('citizen_identity'),
    # profile and account changes
    'lists/blood-groups': lambda p, b, t: p.list_reply('blood_groups', b),
    'lists/countries': lambda p, b, t: p.list_reply('countries', b),
    'lists/provinces': lambda p, b, t: p.list_reply('provinces', b, 'country_id'),
    'lists/districts': lambda p, b, t: p.list_reply('districts', b, 'province_id'),
    'lists/tehsils': lambda p, b, t: p.list_reply('tehsils', b, 'district_id'),
    'lists/mobile-operators': lambda p, b, t: p.list_reply('mobile_operators', b),
    'lists/professions': lambda p, b, t: p.list_reply('professions', b),
    'lists/qualifications': lambda p, b, t: p.list_reply('qualifications', b),
    'lists/religions': lambda p, b, t: p.list_reply('religions', b),
    'citizenportal/v3/citizen/update/profile': authed(lambda p, c, b: p.update_profile(c, b)),
    'citizenportal/v3/citizen/update/profile-photo': authed(lambda p, c, b: p.update_photo(c, b)),
    'citizenportal/v3/citizen/verification/generate-code': authed(lambda p, c, b: p.generate_code(c, b)),
    'citizenportal/v3/citizen/verification/verify-email': authed(lambda p, c, b: p.verify_code(c, b, 'email')),
    'citizenportal/v3/citizen/verification/verify-mobile': authed(lambda p, c, b: p.verify_code(c, b, 'mobile')),
    'citizenportal/v3/citizen/update/username': authed(lambda p, c, b: p.update_username(c, b)),
    'citizenportal/v3/citizen/update/password': authed(lambda p, c, b: p.update_password(c, b)),
    'v2/citizens/update/email': authed(lambda p, c, b: p.update_email(c, b)),
    # complaint feedback, information asked for, and withdrawal
    'citizenportal/v3/complaint/feedback/check-already-registered-or-not': authed(Portal.feedback_check),
    'citizenportal/v3/complaint/feedback/register': authed(Portal.feedback_register),
    'citizenportal/v3/complaint/feedback/positive': authed(lambda p, c, b: p.feedback_list(c, True)),
    'citizenportal/v3/complaint/feedback/negative': authed(lambda p, c, b: p.feedback_list(c, False)),
    'citizenportal/v3/complaint/withdraw/popup/text': authed(Portal.withdraw_popup_text),
    'citizenportal/v3/complaint/dropped/drop-my-complaint': authed(Portal.drop_complaint),
    'citizenportal/v3/complaint/citizen-comment': authed(Portal.citizen_comment),
    'citizenportal/v3/complaint/track': authed(Portal.track),
    'citizenportal/v3/complaint/dropped/list': authed(Portal.dropped_list),
    # complaint and suggestion details, history and attachments
    'citizenportal/v3/complaint/details': authed(Portal.complaint_details_of),
    'citizenportal/v3/complaint/dropped/details': authed(Portal.dropped_details),
    'citizenportal/v3/complaint/dropped/track': authed(Portal.dropped_track),
    'suggestions/v3/suggestion/details': authed(Portal.suggestion_details),
    'suggestions/v3/suggestion/track': authed(Portal.suggestion_track),
    # volunteer sign-up and tracking
    'lists/languages': lambda p, b, t: p.list_reply('languages', b),
    'crt/check-volunteer': authed(Portal.check_volunteer),
    'crt/save-volunteer': authed(Portal.save_volunteer),
    'crt/track-volunteer-status': authed(Portal.track_volunteer),
    'crt/save-volunteer-selection-checklist': authed(Portal.save_volunteer_checklist),
    'crt/save-volunteer-acceptance': authed(Portal.save_volunteer_acceptance),
    # missing-child alerts: case history and citizens' reports
    'mbalert/incident/get/activities-history': authed(Portal.alert_history),
    'mbalert/incident/get/report-found-comments': authed(lambda p, c, b: p.alert_comments(c, b, 'reports_found')),
    'mbalert/incident/get/provide-info-comments': authed(lambda p, c, b: p.alert_comments(c, b, 'provided_info')),
    # login and registration
    'citizenportal/v3/citizen/check-mobileno-availability': lambda p, b, t: p.mobile_availability(b),
    'citizenportal/v3/citizen/check-username-email-availability': lambda p, b, t: p.username_email_availability(b),
    'citizenportal/v3/citizen/register': lambda p, b, t: p.register(b),
    # lodging a complaint or suggestion
    'lists/categories': lambda p, b, t: p.categories(b, 'complaints'),
    'suggestions/lists/categories': lambda p, b, t: p.categories(b, 'suggestions'),
    'lists/custom_fields': lambda p, b, t: p.custom_fields(b),
    'citizenportal/v3/complaint/get/target-officer': authed(Portal.target_officer),
    'citizenportal/v3/complaint/get/target-officer-list': authed(Portal.target_officer_list),
    'citizenportal/v3/complaint/register': authed(lambda p, c, b: p.lodge(c, b, 'complaint')),
    'suggestions/v3/suggestion/register': authed(lambda p, c, b: p.lodge(c, b, 'suggestion')),
    'lists/level-one-general': lambda p, b, t: p.level_one('complaints'),
    'lists/level-two-general': lambda p, b, t: p.level_two('complaints', b),
    # home and counters dashboards
    'lists/dashboard-icon-popup': lambda p, b, t: p.icon_popup(b),
    'citizenportal/v3/citizen/logout': lambda p, b, t: p.logout(b, t),
    # contact us, inbox and announcements
    'citizenportal/v3/contactus/reason-list': lambda p, b, t: p.contact_reasons_list(),
    'citizenportal/v3/contactus/save': lambda p, b, t: p.save_contact(b, t),
    'citizenportal/v3/messages/inbox/list': authed(Portal.inbox),
    'citizenportal/v3/messages/inbox/show': authed(Portal.show_message),
    'citizenportal/v3/messages/inbox/save-history': authed(Portal.read_message),
    'announcements/inbox/list': authed(Portal.announcement_list),
    'announcements/inbox/show': authed(Portal.show_announcement),
    'announcements/inbox/save-history': authed(Portal.read_announcement),
    # complaint list and levels
    'citizenportal/v3/complaint/list': authed(lambda p, c, b: p.complaint_list(c)),
    'citizenportal/v3/complaint/list-closed': authed(lambda p, c, b: p.complaint_list(c, ('Closed',))),
    'suggestions/v3/suggestion/list': authed(lambda p, c, b: p.suggestion_list(c)),
    'suggestions/v3/suggestion/list-closed': authed(lambda p, c, b: p.suggestion_list(c, ('Closed',))),
    'citizenportal/v3/complaint/review/popup/text': authed(Portal.review_popup_text),
    'citizenportal/v3/complaint/dropped/drop-review-complaint': authed(Portal.review_dropped),
    'lists/level-one': lambda p, b, t: p.level_one('complaints'),
    'suggestions/lists/level-one': lambda p, b, t: p.level_one('suggestions'),
    'lists/level-two': lambda p, b, t: p.level_two('complaints', b),
    'suggestions/lists/level-two': lambda p, b, t: p.level_two('suggestions', b),
    'lists/level-smart-search': lambda p, b, t: p.smart_search('complaints'),
    'suggestions/lists/levels-smart-search': lambda p, b, t: p.smart_search('suggestions'),
    # missing-child alerts: reporting, listings and details
    'mbalert/incident/create': authed(Portal.create_alert),
    'mbalert/incident/get/district-wise-listing': authed(Portal.district_alerts),
    'mbalert/incident/get/my-listing': authed(Portal.my_alerts),
    'mbalert/incident/get/my-listing-details': authed(Portal.my_alert_details),
    'mbalert/incident/get/district-listing-details': authed(Portal.district_alert_details),
    # alert information and sightings
    'mbalert/incident/put/provide-information': authed(lambda p, c, b: p.alert_report(c, b, 'provided_info')),
    'mbalert/incident/put/report-found': authed(lambda p, c, b: p.alert_report(c, b, 'reports_found')),
    # push tokens and app versions: a newer build, as its publisher releases it
    'app/versions/release': lambda p, b, t: p.release_version(b),
}

# The calls that send the device's push token keep it for their citizen.
for _path in ('citizenportal/v3/citizen/login', 'citizenportal/v3/citizen/citizen-app-dashboard',
              'citizenportal/v3/citizen/reset-password/bycnic'):
    ROUTES[_path] = (lambda route: lambda p, b, t: p.keep_push_token(route(p, b, t), b, t))(ROUTES[_path])


class Handler(BaseHTTPRequestHandler):
    portal = None

    def do_GET(self):
        path, _, query = self.path.partition('?')
        path = urllib.parse.unquote(path.strip('/'))
        if path.startswith('uploads/'):
            data = self.portal.uploads.get(path[len('uploads/'):])
            if data is None:
                return self.send(404, {'error': 'no such file'})
            return self.send(200, data, 'application/octet-stream')
        self.answer(path, dict(urllib.parse.parse_qsl(query)))

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        data = self.rfile.read(length)
        content_type = self.headers.get('Content-Type') or ''
        try:
            if content_type.startswith('multipart/'):
                body = parse_multipart(content_type, data)
            else:
                body = json.loads(data or b'{}')
        except ValueError:
            return self.send(400, {'error': 'the body is not JSON'})
        self.answer(self.path.split('?')[0].strip('/'), body)

    def answer(self, path, body):
        route = ROUTES.get(path)
        if route is None:
            return self.send(404, {'error': 'no such path'})
        with self.portal.lock:
            answer = route(self.portal, body, self.headers.get('Authorization'))
        self.send(200, answer)

    def send(self, status, body, content_type='application/json; charset=utf-8'):
        data = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        log('%s %s' % (self.command, self.path))


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    with open(SEED, encoding='utf-8') as f:
        Handler.portal = Portal(json.load(f))
    Handler.portal.base_url = 'http://localhost:%d/' % port
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    log('Portal stand-in listening on port %d' % port)
    server.serve_forever()


if __name__ == '__main__':
    main()
