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
import json
import os
import secrets
import sys
import threading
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


def decode(value):
    """A field that the app sends through api.EncodingUtils; None when it isn't Base64 text."""
    try:
        return base64.b64decode(value or '', validate=True).decode('utf-8')
    except (binascii.Error, UnicodeDecodeError):
        return None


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
        self.reset_codes = {}   # citizen id -> the password reset code last sent
        self.tokens = {}        # token -> citizen id
        self.uploads = {}       # file name under uploads/ -> bytes
        self.base_url = ''      # http://localhost:<port>/, set when serving
        self.guidance = copy.deepcopy(seed['guidance'])
        self.queries = []       # guidance queries sent to departments
        self.faq_visits = 0     # department guidance pages served
        self.lock = threading.Lock()

    def find(self, key, value):
        if not value:
            return None
        return next((c for c in self.citizens if c.get(key) == value), None)

    def session(self, authorization):
        """The citizen whose token an Authorization header ("Bearer <token>") carries, or None."""
        token = (authorization or '').replace('Bearer ', '', 1).strip()
        return self.find('id', self.tokens.get(token))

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

    def provinces(self, body):
        country = str(body.get('country_id', ''))
        return reply(1, message('Provinces', 'Provinces of the country.', 'صوبے', 'ملک کے صوبے۔'),
                     data=[p for p in self.guidance['provinces'] if str(p['country_id']) == country])

    def departments(self, province_id):
        return [d for d in self.guidance['departments'] if str(d['province_id']) == str(province_id)]

    def allowed_departments(self, body):
        allowed = [{'department_id': d['id'], 'title': d['title']}
                   for d in self.departments(body.get('province_id')) if d['guidance']]
        if not allowed:
            return reply(0, message('No Departments', 'No department of this government gives guidance yet.',
                                    'کوئی محکمہ نہیں', 'اس حکومت کا کوئی محکمہ ابھی رہنمائی نہیں دیتا۔'))
        return reply(1, message('Departments', 'Departments that give guidance.', 'محکمے', 'رہنمائی دینے والے محکمے۔'),
                     data=allowed)

    def departments_districtwise(self, body):
        return reply(1, message('Departments', 'Departments of the province.', 'محکمے', 'صوبے کے محکمے۔'),
                     data=[{'id': d['id'], 'title': d['title']} for d in self.departments(body.get('province_id'))])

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
                     data={'faqs_stats': stats})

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

    def popup(self, key, body=None, id_key=None):
        if id_key and not body.get(id_key):
            return reply(0, message('Not Found', 'No category was given.', 'نہیں ملا', 'کوئی زمرہ نہیں دیا گیا۔'))
        return reply(1, self.guidance['popups'][key])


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
    'lists/provinces': lambda p, b, t: p.provinces(b),
    'guidance/v3/allow-department-list': lambda p, b, t: p.allowed_departments(b),
    'lists/departments-list-districtwise': lambda p, b, t: p.departments_districtwise(b),
    'guidance/v3/faqs-by-department': lambda p, b, t: p.faqs_by_department(b),
    'citizenportal/v3/citizen/citizen-app-dashboard': authed(lambda p, c, b: p.dashboard(c, b)),
    'guidance/v3/add-query': authed(lambda p, c, b: p.add_query(c, b)),
    'citizens/pages/team-credits': lambda p, b, t: p.page('team_credits', 'Team credits'),
    'citizens/pages/terms-and-conditions': lambda p, b, t: p.page('terms', 'Terms and conditions'),
    'lists/tutorials': lambda p, b, t: p.listing('tutorials', 'Tutorials'),
    'mbalert/lists/emergency-numbers': lambda p, b, t: p.listing('helplines', 'Helplines'),
    'lists/corruption-popup-one': lambda p, b, t: p.popup('corruption_one', b, 'level_one_id'),
    'lists/corruption-popup-two': lambda p, b, t: p.popup('corruption_two', b, 'level_two_id'),
    'lists/corruption-popup-three': lambda p, b, t: p.popup('corruption_three'),
    'lists/citizen-identity-popup': lambda p, b, t: p.popup('citizen_identity'),
}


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
