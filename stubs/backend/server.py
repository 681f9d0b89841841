#!/usr/bin/env python3
"""Stand-in for the app's backend server, which can't be had here: a small working HTTP server on
127.0.0.1 for the endpoints the app's *ServiceApi interfaces declare (under /api/v2/):

  POST   login                  JSON {platform, udid, push_token} -> {token}   (one token per device)
  POST   push                   form platform, udid, push_token   -> {success}  (needs Authorization)
  DELETE push                                                     -> {success}  (needs Authorization)
  GET    content/wordpics | content/wordlearn | content/testing | content/wikiquiz
         -> {categories, cards, deleted: {categories, items}}: what its data changed after
            If-Modified-Since (everything when absent), in the language of Accept-Language
  GET    subscription/{category_id}  subscribes   -> {subscriptions: [ids]}   (kept per token)
  DELETE subscription/{category_id}  unsubscribes -> {subscriptions: [ids]}

Errors are {error, code} as the app's ServerError maps them: "1" no platform, "2" no Client-Type,
"3" unknown token (Authorization: Token <token>), "4" no such subscription. Content comes from
data/<lang>/<name>.json (per-item "modified" dates); the pictures and audio it names are served
from data/media. Tokens, push settings and subscriptions live in memory.

Usage: python3 stubs/backend/server.py [--port 8080]
"""
import argparse
import json
import os
import threading
import uuid
from datetime import datetime
from email.utils import parsedate_to_datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
API = "/api/v2/"
CONTENT = {"wordpics", "wordlearn", "testing", "wikiquiz"}
LANGS = sorted(d for d in os.listdir(DATA) if d != "media")
DEFAULT_LANG = "en"

lock = threading.Lock()
devices = {}        # udid -> {"token", "platform", "push_token", "push"}
tokens = {}         # token -> udid
subscriptions = {}  # token -> set of category ids


class ApiError(Exception):
    def __init__(self, status, error, code):
        super().__init__(error)
        self.status, self.error, self.code = status, error, code


def parse_date(value):
    """If-Modified-Since as the app sends it (ISO local date-time, UTC) or as an HTTP date."""
    try:
        return datetime.fromisoformat(value.strip()).replace(tzinfo=None)
    except ValueError:
        return parsedate_to_datetime(value).replace(tzinfo=None)


def content(name, lang, since):
    with open(os.path.join(DATA, lang, name + ".json"), encoding="utf-8") as f:
        data = json.load(f)

    def changed(entry):
        return since is None or parse_date(entry["modified"]) > since

    return {
        "categories": [c for c in data["categories"] if changed(c)],
        "cards": [i for i in data["items"] if changed(i)],
        "deleted": {key: [d["id"] for d in data["deleted"][key] if changed(d)]
                    for key in ("categories", "items")},
    }


class Handler(BaseHTTPRequestHandler):
    server_version = "BackendStandIn/1.0"

    def do_GET(self):
        self.handle_request("GET")

    def do_POST(self):
        self.handle_request("POST")

    def do_DELETE(self):
        self.handle_request("DELETE")

    def handle_request(self, method):
        path = self.path.split("?", 1)[0]
        try:
            if not path.startswith(API):
                if method != "GET":
                    raise ApiError(404, "Not found", "0")
                return self.send_file(path)
            route = path[len(API):].strip("/").split("/")
            if not self.headers.get("Client-Type"):
                raise ApiError(400, "Client type is not specified", "2")
            if method == "POST" and route == ["login"]:
                body = self.read_body()
                return self.send_json(200, self.login(json.loads(body or b"{}")))
            if route == ["push"] and method in ("POST", "DELETE"):
                form = {k: v[0] for k, v in parse_qs(self.read_body().decode()).items()}
                return self.send_json(200, self.push(method == "POST", form))
            if method == "GET" and len(route) == 2 and route[0] == "content" and route[1] in CONTENT:
                since = self.headers.get("If-Modified-Since")
                return self.send_json(200, content(route[1], self.language(),
                                                   parse_date(since) if since else None))
            if len(route) == 2 and route[0] == "subscription" and route[1].isdigit() \
                    and method in ("GET", "DELETE"):
                return self.send_json(200, self.subscription(method == "GET", int(route[1])))
            raise ApiError(404, "Not found", "0")
        except ApiError as e:
            self.send_json(e.status, {"error": e.error, "code": e.code})

    def login(self, request):
        if not request.get("platform"):
            raise ApiError(400, "Platform is not specified", "1")
        udid = request.get("udid")
        if not udid:
            raise ApiError(400, "Device id is not specified", "0")
        with lock:
            device = devices.setdefault(udid, {"token": uuid.uuid4().hex, "push": False})
            device.update(platform=request["platform"], push_token=request.get("push_token"))
            tokens[device["token"]] = udid
            return {"token": device["token"]}

    def token(self):
        auth = self.headers.get("Authorization", "")
        token = auth[len("Token "):] if auth.startswith("Token ") else ""
        if token not in tokens:
            raise ApiError(401, "Unknown token", "3")
        return token

    def push(self, enable, form):
        with lock:
            device = devices[tokens[self.token()]]
            if enable:
                if not form.get("platform"):
                    raise ApiError(400, "Platform is not specified", "1")
                device.update(platform=form["platform"], push_token=form.get("push_token"))
            device["push"] = enable
        return {"success": True}

    def subscription(self, subscribe, category_id):
        with lock:
            ids = subscriptions.setdefault(self.token(), set())
            if subscribe:
                ids.add(category_id)
            elif category_id in ids:
                ids.remove(category_id)
            else:
                raise ApiError(404, "Subscription not found", "4")
            return {"subscriptions": sorted(ids)}

    def language(self):
        for value in self.headers.get_all("Accept-Language") or []:
            for tag in value.split(","):
                lang = tag.split(";")[0].strip().split("-")[0].lower()
                if lang in LANGS:
                    return lang
        return DEFAULT_LANG

    def read_body(self):
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def log_request(self, code="-", size="-"):
        # The request log (stderr) also names the headers the app signs its requests with.
        self.log_message('"%s" %s %s Authorization=%s Accept-Language=%s', self.requestline, code, size,
                         self.headers.get("Authorization", "-"), self.headers.get("Accept-Language", "-"))

    def send_json(self, status, obj):
        self.send_body(status, json.dumps(obj, ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def send_file(self, path):
        media = os.path.join(DATA, "media")
        file = os.path.normpath(os.path.join(media, path.lstrip("/")))
        if not file.startswith(media + os.sep) or not os.path.isfile(file):
            raise ApiError(404, "Not found", "0")
        kind = {".png": "image/png", ".wav": "audio/wav"}.get(os.path.splitext(file)[1], "application/octet-stream")
        with open(file, "rb") as f:
            self.send_body(200, f.read(), kind)

    def send_body(self, status, body, kind):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend server")
    parser.add_argument("--port", type=int, default=8080)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"backend stand-in ready on http://127.0.0.1:{args.port}{API}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
